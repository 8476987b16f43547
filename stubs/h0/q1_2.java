// Stand-in for CameraX's LiveDataObservable main-thread steps (shrunk name h0.q1_2): kind 1 observes
// a ComponentHolder's LiveData, handing each value to every observer in its map on that observer's
// executor (DispatchTask 10), and keeps its LiveData observer in slot; kind 0 stops observing.
package h0;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.dispatch.ComponentHolder;
import app.task.DispatchTask;

import java.util.Map;
import java.util.concurrent.Executor;

public final class q1_2 implements Runnable {
    final ComponentHolder owner;
    final int kind;

    public q1_2(ComponentHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        MutableLiveData data = (MutableLiveData) owner.source;
        if (kind == 0) {
            data.removeObserver((Observer) owner.slot);
            return;
        }
        Map<?, ?> observers = (Map<?, ?>) owner.holder;
        Observer fanOut = value -> {
            synchronized (observers) {
                for (Map.Entry<?, ?> entry : observers.entrySet()) {
                    ((Executor) entry.getValue()).execute(new DispatchTask(10, entry, value));
                }
            }
        };
        owner.slot = fanOut;
        data.observeForever(fanOut);
    }
}
