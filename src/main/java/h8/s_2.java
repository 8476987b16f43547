package h8;

/** Provides the app's two services: s = settings, q = flags. */
public interface s_2 {
    t_2 s();

    r_2 q();
}
