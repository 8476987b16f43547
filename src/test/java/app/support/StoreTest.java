/*
 * Tests a properties-file store (StoreCore) running in a coroutine scope, together with the flow
 * helpers used around it. Put is the update transform. open builds a store for a file under the
 * given job, and update wraps a Put, an ack deferred and the current cache state into a StoreScope
 * message. A store reads the file into its cache, and updates go through its actor's channel,
 * which writes the file and completes the ack. Completing the job leaves the cache in FailedState
 * and frees the file for a second store. Later tests cover a final read failure, cancelled queued
 * updates, EmitDispatcher kinds and SuspendChain predicates.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;
import androidx.camera.camera2.pipe.compat.CameraStateUnopened;
import androidx.camera.camera2.pipe.compat.CameraStateClosed;
import androidx.camera.camera2.pipe.compat.CameraStateClosing;
import androidx.camera.camera2.pipe.compat.CameraStateOpen;
import androidx.core.util.Consumer;

import androidx.camera.camera2.pipe.compat.VirtualCameraState;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An update's transform (a suspend block): puts key=value into the data. */
    static final class Put extends SuspendLambda implements Function2<Object, Object, Object> {
        final String key;
        final String value;
        Object data;

        /**
         * Arity 2 matches the (data, continuation) shape the store calls the transform with.
         */
        Put(String key, String value, Continuation completion) {
            super(2, completion);
            this.key = key;
            this.value = value;
        }

        @Override
        public Continuation create(Object data, Continuation completion) {
            Put put = new Put(key, value, completion);
            put.data = data;
            return put;
        }

        @Override
        public Object invoke(Object data, Object completion) {
            // Runs immediately with Unit; the transform never suspends, so the result is the new
            // map itself.
            return ((Put) create(data, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object outcome) {
            // Rethrows if the lambda is resumed with a failure instead of continuing.
            ResultKt.throwOnFailure(outcome);
            // Copies into a TreeMap so the input map is never changed and keys stay sorted.
            TreeMap<Object, Object> next = new TreeMap<>((Map) data);
            next.put(key, value);
            return next;
        }
    }

    static Object run(Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    File file(String text) throws Exception {
        File file = new File(folder.getRoot(), "store.properties");
        Files.writeString(file.toPath(), text);
        return file;
    }

    static StoreCore open(File file, CompletableJob job) throws Exception {
        // A new scope over the given job; completing that job later ends the store.
        return new StoreCore(new StoreHolder(new b5.ConstantFunction(0, file)), CoroutineScopeKt.CoroutineScope(job));
    }

    static StoreScope update(String key, String value, CompletableDeferred<Object> ack, StoreCore store) {
        // The message carries the cache state at the time it is built.
        return new StoreScope(new Put(key, value, null), ack, store.cache.currentState(), EmptyCoroutineContext.INSTANCE);
    }

    @Test
    public void readUpdateAndSecondStore() throws Exception {
        File file = file("a=1\n");
        CompletableJob job = JobKt.Job(null);
        StoreCore store = open(file, job);
        // Loads the file into the cache, so its value is {a=1}.
        run((scope, next) -> StoreCore.readData(store, true, (Continuation) next));
        assertEquals(Map.of("a", "1"), StoreCore.value(store.cache.currentState()));
        try {
            // A second store on the same file while the first is active fails at construction.
            open(file, JobKt.Job(null));
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("There are multiple DataStores active"));
        }
        run((scope, next) -> StoreCore.startCollector(store, (Continuation) next));
        assertTrue(store.collectorJob.isActive());
        // The caller queues the message; the actor writes it (on the IO dispatcher) and acks.
        CompletableDeferred<Object> ack = CompletableDeferredKt.CompletableDeferred(null);
        StoreScope message = update("b", "2", ack, store);
        run((scope, next) -> store.actor.i.send(message, (Continuation) next));
        run((scope, next) -> store.actor.l((Continuation) next));
        // The ack completes with the merged map and the version goes from 0 to 1 after one update.
        assertEquals(Map.of("a", "1", "b", "2"), ack.getCompleted());
        assertEquals(1, store.cache.currentState().version);
        Properties written = new Properties();
        // Reads the file back independently to prove the write reached disk.
        written.load(new FileReader(file));
        assertEquals("2", written.getProperty("b"));
        // Keeps the job before stopCollector nulls the field, so the test can wait for the
        // collector to finish.
        kotlinx.coroutines.Job collector = store.collectorJob;
        run((scope, next) -> StoreCore.stopCollector(store, (Continuation) next));
        assertNull(store.collectorJob);
        run((scope, next) -> collector.join((Continuation) next));
        // Ending the scope lets the file go; a second store reads what the first wrote.
        job.complete();
        // Completing the scope's job moves the first store's cache to FailedState.
        assertTrue(store.cache.currentState() instanceof FailedState);
        StoreCore second = open(file, JobKt.Job(null));
        // An EmitDispatcher of kind 0 on the second store loads the file into its cache, showing
        // both writes.
        run((scope, next) -> new EmitDispatcher(0, second).emit(Unit.INSTANCE, (Continuation) next));
        assertEquals(Map.of("a", "1", "b", "2"), StoreCore.value(second.cache.currentState()));
    }

    @Test
    public void failedReadIsFinal() throws Exception {
        File file = file("a=\\uZZZZ\n");
        StoreCore store = open(file, JobKt.Job(null));
        EmitDispatcher collector = new EmitDispatcher(0, store);
        run((scope, next) -> collector.emit(Unit.INSTANCE, (Continuation) next));
        DataState failed = store.cache.currentState();
        assertTrue(((FailedState) failed).failure instanceof IllegalArgumentException);
        Files.writeString(file.toPath(), "a=1\n");
        // After a failed read, fixing the file does not help: emit returns Unit and the cache
        // keeps the same failed state object.
        assertEquals(Unit.INSTANCE, run((scope, next) -> collector.emit(Unit.INSTANCE, (Continuation) next)));
        assertSame(failed, store.cache.currentState());
        CompletableDeferred<Object> ack = CompletableDeferredKt.CompletableDeferred(null);
        // An update on a failed store completes its ack with that same stored failure.
        run((scope, next) -> StoreCore.runUpdate(store, update("b", "2", ack, store), (Continuation) next));
        assertSame(((FailedState) failed).failure, ack.getCompletionExceptionOrNull());
    }

    @Test
    public void cancelledScopeFailsQueuedUpdates() throws Exception {
        CompletableJob job = JobKt.Job(null);
        StoreCore store = open(file("a=1\n"), job);
        CompletableDeferred<Object> ack = CompletableDeferredKt.CompletableDeferred(null);
        StoreScope message = update("b", "2", ack, store);
        run((scope, next) -> store.actor.i.send(message, (Continuation) next));
        // The message is still queued when the job completes, so the ack is cancelled with the
        // store's own message instead of being left pending forever.
        job.complete();
        Throwable failure = ack.getCompletionExceptionOrNull();
        assertTrue(failure instanceof CancellationException);
        assertEquals("DataStore scope was cancelled before updateData could complete", failure.getMessage());
        assertTrue(store.cache.currentState() instanceof FailedState);
        // Function2Dispatcher 0 passes on a cause it is given.
        CompletableDeferred<Object> other = CompletableDeferredKt.CompletableDeferred(null);
        IllegalStateException cause = new IllegalStateException("closed");
        // Given a cause directly, this dispatcher fails the message's ack with exactly that cause.
        new Function2Dispatcher(0).invoke(update("c", "3", other, store), cause);
        assertSame(cause, other.getCompletionExceptionOrNull());
    }

    @Test
    public void emitDispatchers() throws Exception {
        Ref.ObjectRef first = new Ref.ObjectRef();
        try {
            // Kind 1 stores the first value in the ref and then aborts the flow, so collection
            // stops after one element.
            new EmitDispatcher(1, first).emit("x", null);
            fail();
        } catch (AbortFlowException expected) {
            assertEquals("x", first.element);
        }
        List<Object> seen = new ArrayList<>();
        EmitDispatcher consumer = new EmitDispatcher(4, (Consumer) seen::add);
        // The source holds a state flow (k) and the consumer dispatcher (kind 4); the router (kind
        // 2) forwards commands to it.
        v.u0_2 source = new v.u0_2(StateFlowKt.MutableStateFlow(null), consumer);
        EmitDispatcher router = new EmitDispatcher(2, source);
        z.h_2 started = new z.h_2();
        run((scope, next) -> router.emit(started, (Continuation) next));
        // The first two commands are stored in the source's state flow as they arrive.
        assertSame(started, source.k.getValue());
        z.j_2 stopped = new z.j_2();
        run((scope, next) -> router.emit(stopped, (Continuation) next));
        assertSame(stopped, source.k.getValue());
        run((scope, next) -> router.emit(new z.i_2(), (Continuation) next));
        // The third command reaches the consumer as a single Unit.
        assertEquals(List.of(Unit.INSTANCE), seen);
        VirtualCameraState owner = new VirtualCameraState();
        EmitDispatcher republisher = new EmitDispatcher(3, owner);
        CameraDeviceWrapper device = new CameraDeviceWrapper() { };
        // Kind 3 republishes camera states: an open state has its device wrapped into the owner's
        // virtual device, and the published open state carries that wrapper.
        republisher.emit(new CameraStateOpen(device), null);
        assertSame(device, owner.virtualDevice.androidCameraDevice);
        assertSame(owner.virtualDevice, ((CameraStateOpen) owner.state.getValue()).getCameraDevice());
        CameraStateClosed closed = new CameraStateClosed();
        republisher.emit(closed, null);
        // States other than open are published as they are.
        assertSame(closed, owner.state.getValue());
    }

    static boolean test(int kind, Object value) {
        // Runs a SuspendChain predicate of the given kind on one value and returns its Boolean.
        return (Boolean) new SuspendChain(2, null, kind).invoke(value, null);
    }

    @Test
    public void predicatesAndIdleBlock() {
        // Kind 0 is true for an active state and false for a failed one; kind 1 is true only for
        // STOP.
        assertTrue(test(0, new ActiveState(1)));
        assertFalse(test(0, new FailedState(new RuntimeException())));
        assertTrue(test(1, SharingCommand.STOP));
        assertFalse(test(1, SharingCommand.START));
        // Kinds 2 to 5 split camera states: 2 accepts closing or closed, 3 only closed, 4 closed
        // but not unopened, and 5 closing but not unopened.
        assertTrue(test(2, new CameraStateClosing()) && test(2, new CameraStateClosed()));
        assertFalse(test(2, CameraStateUnopened.INSTANCE));
        assertTrue(test(3, new CameraStateClosed()));
        assertFalse(test(3, new CameraStateClosing()));
        assertFalse(test(4, CameraStateUnopened.INSTANCE));
        assertTrue(test(4, new CameraStateClosed()));
        assertFalse(test(5, CameraStateUnopened.INSTANCE));
        assertTrue(test(5, new CameraStateClosing()));
        // The idle block finishes at once with Unit.
        assertEquals(Unit.INSTANCE, new IdleSuspend(2, null).invoke(new EmitDispatcher(4, null), null));
    }
}
