package h8;

/** Provides the app's two services, settings and flags. */
public interface ServicesProvider {
    SettingsService settingsService();

    FlagsService flagsService();
}
