/*
 * Builds the store's file connection and process coordinator from the holder's producers, then
 * wires an actor that hands each message to runUpdate and reads through readData without requiring
 * the lock. runUpdate and readData both work under the coordinator's lock and leave their outcome
 * in the cache. When the scope ends, a FailedState goes into the cache and the connection closes.
 * startCollector and stopCollector share a watcher count guarded by collectorLock, so one job
 * collects the coordinator's updates from the first watcher until the last one leaves. Each stop
 * must therefore pair with an earlier start.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import camera.pipeline.CallbackDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The core of a file-backed key-value store: its cache (the states of CallbackDispatcher kind 9),
 * the file's connection and lock, and the actor that runs the update messages (StoreScope) in turn.
 */
public final class StoreCore {
    /**
     * Holds the latest DataState; readData replaces it after every read and answers with what it
     * then holds.
     */
    public final CallbackDispatcher cache = new CallbackDispatcher(9);
    final CoroutineScope scope;
    final ProcessCoordinator coordinator;
    final StorageConnection connection;
    final b0.z_2 actor;
    /**
     * Guards collectors and collectorJob; both collector methods change them only while holding
     * it.
     */
    final Mutex collectorLock = MutexKt.Mutex(false);
    /**
     * Number of current watchers; the collector job exists only while this is above zero.
     */
    int collectors;
    Job collectorJob;

    StoreCore(StoreHolder storage, CoroutineScope scope) throws IOException {
        this.scope = scope;
        File file = (File) storage.fileProducer.invoke();
        // The file is produced first because the coordinator producer takes it, and the connection
        // needs both.
        coordinator = (ProcessCoordinator) storage.coordinatorProducer.invoke(file);
        connection = new StorageConnection(file, coordinator);
        // When the scope ends, the cache becomes final and the file is let go.
        ActorOnComplete onComplete = cause -> {
            // A null cause is a normal end, still stored as a failure so readers of the cache see
            // that the store is closed.
            cache.updateState(new FailedState(cause != null ? (Throwable) cause : new CancellationException("DataStore scope was cancelled")));
            connection.close();
            return Unit.INSTANCE;
        };
        // Each message goes to runUpdate; the last function reads with requireLock false, going
        // through withLockIfFree.
        actor = new b0.z_2(scope, onComplete, new Function2Dispatcher(0), (message, next) -> runUpdate(this, message, (Continuation) next),
                next -> readData(this, false, (Continuation) next));
    }

    /** The data of a state, or null when it holds none. */
    static Object value(DataState state) {
        return state instanceof VersionedState ? ((VersionedState) state).value : null;
    }

    static DataState state(Object data, int version) {
        // Data must not be null: its hashCode is taken here, so null throws a
        // NullPointerException.
        return new VersionedState(data, data.hashCode(), version);
    }

    /** Starts the update collector with the first watcher. */
    public static Object startCollector(StoreCore store, Continuation continuation) {
        ShapeStepResumeState frame;
        // A frame with the sign bit set is this call being resumed; clearing the bit restores its
        // step number.
        if (continuation instanceof ShapeStepResumeState && (((ShapeStepResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (ShapeStepResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ShapeStepResumeState(store, continuation);
        }
        // Step 0 takes the lock; if that suspends, the lock resumes this method with the same
        // frame at step 1.
        if (frame.resultFlags == 0) {
            frame.mutex = store.collectorLock;
            frame.resultFlags = 1;
            if (frame.mutex.lock(null, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        // Rethrows a failure delivered on resumption, such as a cancelled wait for the lock.
        ResultKt.throwOnFailure(frame.result);
        StoreCore owner = frame.owner;
        try {
            // Only the change from 0 to 1 launches; a second watcher raises the count to 2 and
            // shares the running job.
            if (++owner.collectors == 1) {
                // Each update the coordinator emits goes to EmitDispatcher kind 0 bound to this
                // store.
                Function2 collect = (ignored, next) -> owner.coordinator.updates.collect(new EmitDispatcher(0, owner), (Continuation) next);
                owner.collectorJob = BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collect);
            }
        } finally {
            // Unlocks even if launch throws, so later watchers are not blocked.
            frame.mutex.unlock(null);
        }
        return Unit.INSTANCE;
    }

    /** Handles an update message: runs it under the file's lock and answers its ack. */
    public static Object runUpdate(StoreCore store, Object message, Continuation continuation) {
        ChannelResumeState frame;
        if (continuation instanceof ChannelResumeState && (((ChannelResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (ChannelResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ChannelResumeState(store, continuation);
        }
        try {
            if (frame.resultFlags == 0) {
                // The ack channel is saved in the frame before any suspension, since only the
                // frame survives a resumption.
                frame.channel = ((StoreScope) message).channel;
                frame.resultFlags = 1;
                // DataCollector does the update's work while the coordinator's lock is held; its
                // result becomes the ack's value.
                Object value = store.coordinator.withLock(new DataCollector(store, (StoreScope) message), frame);
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                frame.result = value;
            }
            ResultKt.throwOnFailure(frame.result);
            frame.channel.complete(frame.result);
        } catch (Throwable error) {
            // Any failure, whether from the lock, the update or a resumed error, goes to the ack
            // instead of propagating, and runUpdate still returns Unit.
            frame.channel.completeExceptionally(error);
        }
        return Unit.INSTANCE;
    }

    /** Stops the update collector with the last watcher. */
    public static Object stopCollector(StoreCore store, Continuation continuation) {
        ShapeReadResumeState frame;
        if (continuation instanceof ShapeReadResumeState && (((ShapeReadResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (ShapeReadResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ShapeReadResumeState(store, continuation);
        }
        if (frame.resultFlags == 0) {
            frame.mutex = store.collectorLock;
            frame.resultFlags = 1;
            if (frame.mutex.lock(null, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        ResultKt.throwOnFailure(frame.result);
        StoreCore owner = frame.owner;
        try {
            // Only the last stop cancels: two watchers and one stop leave the count at 1 and the
            // job running.
            if (--owner.collectors == 0) {
                owner.collectorJob.cancel(null);
                // Cleared so that the next first watcher launches a new job.
                owner.collectorJob = null;
            }
        } finally {
            frame.mutex.unlock(null);
        }
        return Unit.INSTANCE;
    }

    /** Reads the file into the cache (holding the lock, or taking it if free); a failed read is final. */
    public static Object readData(StoreCore store, boolean requireLock, Continuation continuation) {
        // Turns the file's data into a VersionedState at the coordinator's current version; an
        // IOException or RuntimeException becomes a FailedState instead.
        Function3 read = (scope, locked, next) -> {
            DataState state;
            try {
                // Null data throws inside state() and is caught as a RuntimeException, so the
                // cache gets a FailedState.
                state = state(((FileScope) scope).read(), store.coordinator.version.get());
            } catch (IOException | RuntimeException error) {
                state = new FailedState(error);
            }
            store.cache.updateState(state);
            return store.cache.currentState();
        };
        if (requireLock) {
            Function1 block = next -> store.connection.readScope(read, (Continuation) next);
            // With requireLock, the read waits for the coordinator's lock before opening the
            // connection's read scope.
            return store.coordinator.withLock(block, continuation);
        }
        // The extra argument that withLockIfFree passes to this block is not used by the read.
        Function2 block = (locked, next) -> store.connection.readScope(read, (Continuation) next);
        return store.coordinator.withLockIfFree(block, continuation);
    }
}
