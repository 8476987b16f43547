package app.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The read scope of a store file; the data is a key-value map kept in properties form.
 */
public class FileScope {
    public final File file;

    public FileScope(File file) {
        this.file = file;
    }

    /** The file's map; an absent file gives the empty map. */
    TreeMap<String, String> read() throws IOException {
        Properties properties = new Properties();
        try (InputStream stream = new FileInputStream(file)) {
            properties.load(stream);
        } catch (FileNotFoundException absent) {
            if (file.exists()) {
                throw absent;
            }
        }
        TreeMap<String, String> data = new TreeMap<>();
        for (String key : properties.stringPropertyNames()) {
            data.put(key, properties.getProperty(key));
        }
        return data;
    }
}
