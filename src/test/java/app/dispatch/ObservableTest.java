/*
 * Tests a default ComponentHolder acting as a CameraX Observable over a MutableLiveData: fetchData
 * before and after a value is set, observers on a direct and on a queued executor, delivery of
 * later values, and removal. LiveData work happens on the main looper, so the test idles it before
 * each check that depends on it.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.camera.impl.ObservedValue;
import app.camera.impl.ValueObserver;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ComponentHolder's default kinds as a CameraX Observable over a LiveData. */
@RunWith(RobolectricTestRunner.class)
public class ObservableTest {
    /**
     * Each callback appends its observer's name and the value or error, so order across observers
     * is checked too.
     */
    final List<String> got = new ArrayList<>();

    ValueObserver observer(String name) {
        return new ValueObserver() {
            @Override public void onNewData(Object value) { got.add(name + value); }
            @Override public void onError(Throwable error) { got.add(name + error); }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void observersAndFetch() throws Exception {
        ComponentHolder holder = new ComponentHolder(0);
        MutableLiveData data = (MutableLiveData) holder.source;
        // With no value set yet, the future fails with the holder's message once the main looper
        // runs.
        Future<Object> none = holder.fetchData();
        idle();
        ExecutionException e = assertThrows(ExecutionException.class, none::get);
        assertEquals("Observable has not yet been initialized with a value.", e.getCause().getMessage());

        // Values are wrapped in ObservedValue, yet observers and fetchData see the inner value,
        // such as "a".
        data.setValue(new ObservedValue("a"));
        ValueObserver first = observer("1:"), second = observer("2:");
        holder.addObserver(Runnable::run, first);
        assertTrue(got.isEmpty()); // starts on the main thread
        idle();
        assertEquals(List.of("1:a"), got);
        List<Runnable> queue = new ArrayList<>();
        holder.addObserver(queue::add, second); // current value on its own executor
        assertEquals(1, queue.size());
        queue.remove(0).run();
        assertEquals(List.of("1:a", "2:a"), got);

        // The queued observer's delivery runs only when the test takes it off the queue.
        data.setValue(new ObservedValue("b"));
        queue.remove(0).run();
        assertEquals(List.of("1:a", "2:a", "1:b", "2:b"), got);
        Future<Object> current = holder.fetchData();
        idle();
        assertEquals("b", current.get());

        holder.removeObserver(first);
        holder.removeObserver(second);
        idle();
        // After removal and idling, a new value reaches neither observer and queues nothing.
        data.setValue(new ObservedValue("c"));
        assertEquals(4, got.size());
        assertTrue(queue.isEmpty());
    }
}
