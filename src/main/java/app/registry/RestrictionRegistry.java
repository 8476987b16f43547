package app.registry;

import java.util.HashMap;

/** Camera restrictions by CameraRestriction, guarded by lock. */
public class RestrictionRegistry {
    public final Object lock = new Object();
    public final HashMap<Object, Object> restrictions = new HashMap<>();
}
