package app.audio;

import b0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 sends FocusLossEvent and any other kind sends FocusGainEvent. Both go to the owner's h_3,
 * which must be a Function1.
 */
public final class UnitAction  implements Function0 {
    public final int kind;
    public final z_2 owner;

    public UnitAction(z_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.owner.h_3).invoke(FocusLossEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.owner.h_3).invoke(FocusGainEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
