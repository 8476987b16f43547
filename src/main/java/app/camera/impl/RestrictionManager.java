package app.camera.impl;

/** Owns the registry of camera restrictions. */
public class RestrictionManager {
    public final app.registry.RestrictionRegistry registry = new app.registry.RestrictionRegistry();
}
