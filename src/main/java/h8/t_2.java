package h8;

/** The settings service (h8.s_2.s). */
public interface t_2 {
}
