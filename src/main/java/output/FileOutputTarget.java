package output;

import java.io.File;

/** A recording's file output: its options hold the file. */
public final class FileOutputTarget {
    public final Options options;

    public FileOutputTarget(File file) {
        this.options = new Options(file);
    }

    /** The output's options. */
    public static final class Options {
        public final File file;

        Options(File file) {
            this.file = file;
        }
    }
}
