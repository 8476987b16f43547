package h8;

/** The settings service (h8.ServicesProvider.settingsService). */
public interface SettingsService {
}
