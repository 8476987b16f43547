/*
 * Construction registers the file's canonical path in a shared set and fails with
 * IllegalStateException if it is already there; close removes it, so a path is free again only
 * after close. readScope hands the block a FileScope and whether the transaction mutex was free,
 * releasing it only if it was taken. writeScope runs the block against a scratch file, renames
 * that over the file, then emits on the coordinator's updates flow; on an error the scratch file
 * is deleted.
 */
package app.support;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The connection of one store to its file: read and write scopes. Only one connection per file is
 * open at a time (StoreHolder.openPaths).
 */
public final class StorageConnection {
    final File file;
    final String path;
    final ProcessCoordinator coordinator;
    final Mutex transaction = MutexKt.Mutex(false);

    StorageConnection(File file, ProcessCoordinator coordinator) throws IOException {
        this.file = file;
        // The canonical path lets two File objects naming the same file through different paths
        // share one entry.
        this.path = file.getCanonicalPath();
        this.coordinator = coordinator;
        // The set is shared by all instances, so the check and the add happen together under
        // StoreHolder.lock.
        synchronized (StoreHolder.lock) {
            if (!StoreHolder.openPaths.add(path)) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + path);
            }
        }
    }

    void close() {
        synchronized (StoreHolder.lock) {
            StoreHolder.openPaths.remove(path);
        }
    }

    /** Read scope: runs block(scope, locked) with the transaction lock taken if it was free. */
    public Object readScope(Object block, Continuation continuation) {
        StyleResumeState frame;
        if (continuation instanceof StyleResumeState && (((StyleResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (StyleResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new StyleResumeState(this, continuation);
        }
        if (frame.resultFlags == 0) {
            frame.scope = new FileScope(file);
            // tryLock does not wait: the block runs either way and is told by locked whether it
            // holds the transaction lock.
            frame.locked = transaction.tryLock(null);
            frame.resultFlags = 1;
            Object value;
            try {
                value = ((Function3) block).invoke(frame.scope, frame.locked, frame);
            } catch (Throwable error) {
                if (frame.locked) {
                    transaction.unlock(null);
                }
                throw error;
            }
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
            frame.result = value;
        }
        try {
            ResultKt.throwOnFailure(frame.result);
            return frame.result;
        } finally {
            // The transaction lock is released only when this call took it.
            if (frame.locked) {
                transaction.unlock(null);
            }
        }
    }

    /** Write scope: block(entry) writes a scratch file, which then replaces the file. */
    public Object writeScope(Object block, Continuation continuation) {
        LayerResumeState frame;
        if (continuation instanceof LayerResumeState && (((LayerResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (LayerResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new LayerResumeState(this, continuation);
        }
        try {
            if (frame.resultFlags == 0) {
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    // Creates missing parent directories so the scratch file can be created; a
                    // file with no parent skips this.
                    parent.mkdirs();
                }
                // For "prefs.properties" the scratch file is "prefs.properties.tmp" in the same
                // directory.
                frame.entry = new FileEntry(new File(file.getPath() + ".tmp"));
                frame.block = block;
                frame.resultFlags = 1;
                Object value = ((Function2) block).invoke(frame.entry, frame);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                frame.result = value;
            }
            ResultKt.throwOnFailure(frame.result);
            File scratch = frame.entry.file;
            // If the block wrote nothing, the scratch file does not exist and the file is left as
            // it was. A failed rename is only logged, and the notice and result still follow.
            if (scratch.exists() && !scratch.renameTo(file)) {
                h8.i_2.h("Unable to rename " + scratch + " to " + file);
            }
            // Tells the update collectors that the file changed.
            coordinator.updates.tryEmit(Unit.INSTANCE);
            return frame.result;
        } catch (Throwable error) {
            // entry is still null when the failure came before the scratch entry was made;
            // otherwise the scratch file is removed so it does not linger.
            if (frame.entry != null) {
                frame.entry.file.delete();
            }
            throw error;
        }
    }
}
