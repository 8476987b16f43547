package app.support;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of f9.z0_2.writeData, including the file being handled.
 */
public final class FileResumeState extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public File file;

    public FileResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters f9.z0_2.writeData with this state, passing null for the other arguments.
        return f9.z0_2.writeData(null, null, this);
    }
}
