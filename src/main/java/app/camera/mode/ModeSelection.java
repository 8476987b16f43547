/*
 * Keeps selected modes in a HashSet, so adding a mode twice keeps one copy.
 */
package app.camera.mode;

import java.util.Collection;
import java.util.HashSet;

/** Selected camera modes. */
public class ModeSelection {
    public final Collection<Object> modes = new HashSet<>();
}
