package h8;

/** The settings service over its repository. */
public record SettingsServiceImpl(i8.SettingsRepository repository) implements SettingsService {
}
