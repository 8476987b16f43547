package app.audio;

import b0.z_2;

import kotlin.Unit;

import y6.l_2;

/**
 * Kind 0 sends FocusLossEvent and any other kind sends FocusGainEvent. Both go to the owner's h_3,
 * which must be an l_2.
 */
public final class UnitAction  implements y6.a_2 {
    public final int kind;
    public final z_2 owner;

    public UnitAction(z_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((l_2) this.owner.h_3).f(FocusLossEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((l_2) this.owner.h_3).f(FocusGainEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
