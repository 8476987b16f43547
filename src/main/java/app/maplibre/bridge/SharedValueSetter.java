/*
 * Consumer that replaces the static SharedState.current with each value it receives, which must be
 * a StateValue or null.
 */
package app.maplibre.bridge;

import java.util.function.Consumer;

import defaults.SharedState;
import state.StateValue;

public final class SharedValueSetter implements Consumer {
   // a null value restores the default
   @Override
   public final void accept(Object value) {
      StateValue stateValue = (StateValue) value;
      SharedState.current = stateValue == null ? SharedState.createDefault() : stateValue;
   }
}
