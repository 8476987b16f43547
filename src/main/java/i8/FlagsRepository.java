package i8;

/** The app's flags repository (b0.z_2.j of a kind-22 ComponentHolder). */
public interface FlagsRepository {
}
