/*
 * A FlowCollector whose emit does one of five things chosen by kind. It can trigger a data read on
 * a StoreCore, capture a value and abort the flow, route z.l_2 events into a state flow or another
 * collector, republish camera states, or forward values to a Consumer. Branches that call
 * suspending work pass COROUTINE_SUSPENDED back unchanged so the caller suspends.
 */
package app.support;

import androidx.core.util.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;
import androidx.camera.camera2.pipe.compat.CameraState;
import androidx.camera.camera2.pipe.compat.VirtualAndroidCameraDevice;
import androidx.camera.camera2.pipe.compat.CameraStateOpen;
import androidx.camera.camera2.pipe.compat.VirtualCameraState;

public final class EmitDispatcher implements FlowCollector<Object> {
    public final int kind;
    public final Object target;

    public EmitDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) value;
                StoreCore store = (StoreCore) this.target;
                // When the cache already holds a FailedState the read is skipped and emit returns
                // Unit at once.
                if (store.cache.currentState() instanceof FailedState) {
                    return Unit.INSTANCE;
                }
                // readData receives true and this emit's continuation. A suspended read returns
                // the marker; otherwise emit returns Unit.
                Object outcome = StoreCore.readData(store, true, continuation);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Unit.INSTANCE;
            case 1:
                ((Ref.ObjectRef) this.target).element = value;
                throw new kotlinx.coroutines.flow.internal.AbortFlowException(this);
            case 2:
                z.l_2 pageEvent = (z.l_2) value;
                v.u0_2 source = (v.u0_2) this.target;
                MutableStateFlow<Object> events = source.k;
                // z.h_2 and z.j_2 events are both written to source.k, while z.i_2 emits Unit into
                // source.m instead; any other event is dropped.
                if (pageEvent instanceof z.h_2) {
                    events.setValue(pageEvent);
                } else {
                    if (pageEvent instanceof z.j_2) {
                        events.setValue(pageEvent);
                        return Unit.INSTANCE;
                    }
                    if (pageEvent instanceof z.i_2) {
                        Object emitted = source.m.emit(Unit.INSTANCE, continuation);
                        if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return emitted;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                CameraState state = (CameraState) value;
                VirtualCameraState owner = (VirtualCameraState) this.target;
                // Updating owner.virtualDevice and publishing happen under owner.lock, so they stay in
                // step.
                synchronized (owner.lock) {
                    if (state instanceof CameraStateOpen) {
                        // A CameraStateOpen state is rewrapped in VirtualAndroidCameraDevice, kept in
                        // owner.virtualDevice, and published as a new CameraStateOpen.
                        VirtualAndroidCameraDevice wrapped = new VirtualAndroidCameraDevice((CameraDeviceWrapper) ((CameraStateOpen) state).getCameraDevice());
                        owner.virtualDevice = wrapped;
                        owner.emitState(new CameraStateOpen(wrapped));
                    } else {
                        owner.emitState(state);
                    }
                }
                return Unit.INSTANCE;
            default:
                ((Consumer) this.target).accept(value);
                return Unit.INSTANCE;
        }
    }
}
