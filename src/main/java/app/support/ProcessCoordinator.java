/*
 * The mutex serialises work on one file: withLock waits for it, while withLockIfFree only tries it
 * and tells the block whether it got it. Both are resumable suspend functions keeping their step
 * in a frame, and both release the lock on each exit they take while holding it, including a
 * thrown error. The version is a counter taken by writers, and updates is a shared flow with no
 * replay and a one-slot buffer that drops the oldest notice, so an emit never has to wait.
 */
package app.support;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The lock, the data version and the update notices of one store file (one process).
 */
public final class ProcessCoordinator {
    final Mutex mutex = MutexKt.Mutex(false);
    final AtomicInteger version = new AtomicInteger();
    final MutableSharedFlow<Object> updates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);


    /** Runs the suspend block (a Function1 of the continuation) holding the lock. */
    public Object withLock(Object block, Continuation continuation) {
        CameraResumeState frame;
        if (continuation instanceof CameraResumeState && (((CameraResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (CameraResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new CameraResumeState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resultFlags) {
            case 0:
                frame.block = block;
                frame.mutex = mutex;
                frame.resultFlags = 1;
                // lock may suspend until the lock is free; on resume the frame enters step 1 with
                // the lock held.
                if (mutex.lock(null, frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.input);
                frame.resultFlags = 2;
                Object value;
                try {
                    // The block gets the frame as its continuation, so a suspended block resumes
                    // this method at step 2, which releases the lock.
                    value = ((Function1) frame.block).invoke(frame);
                } catch (Throwable error) {
                    // Releasing before rethrowing keeps a failing block from leaving the file
                    // locked.
                    frame.mutex.unlock(null);
                    throw error;
                }
                if (value == suspended) {
                    return suspended;
                }
                // Unlocking happens only once a result is in hand; on suspension the lock stays
                // held until step 2.
                frame.mutex.unlock(null);
                return value;
            default:
                try {
                    // Step 2 unlocks in finally whether the block's result is a value or a
                    // failure.
                    ResultKt.throwOnFailure(frame.input);
                } finally {
                    frame.mutex.unlock(null);
                }
                return frame.input;
        }
    }

    /** Runs the block (a Function2 of locked and the continuation) with the lock if it is free. */
    public Object withLockIfFree(Object block, Continuation continuation) {
        FlagResumeState frame;
        if (continuation instanceof FlagResumeState && (((FlagResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (FlagResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new FlagResumeState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (frame.resultFlags == 0) {
            frame.mutex = mutex;
            // tryLock never waits: locked is true only if the lock was free, and the block runs
            // either way.
            frame.locked = mutex.tryLock(null);
            frame.resultFlags = 1;
            Object value;
            try {
                value = ((Function2) block).invoke(frame.locked, frame);
            } catch (Throwable error) {
                // Only a lock this call took is released.
                if (frame.locked) {
                    frame.mutex.unlock(null);
                }
                throw error;
            }
            if (value == suspended) {
                return suspended;
            }
            frame.input = value;
        }
        try {
            ResultKt.throwOnFailure(frame.input);
            return frame.input;
        } finally {
            if (frame.locked) {
                frame.mutex.unlock(null);
            }
        }
    }
}
