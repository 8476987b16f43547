package i8;

/** The app's settings repository (b0.z_2.i of a kind-22 ComponentHolder). */
public interface SettingsRepository {
}
