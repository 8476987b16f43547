package h8;

/** The flags service (h8.s_2.q). */
public interface r_2 {
}
