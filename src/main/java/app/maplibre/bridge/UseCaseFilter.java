package app.maplibre.bridge;

/** A class R8 merged several roles into; PluginHandler kind 11 takes it as its client builder. */
public class UseCaseFilter {
}
