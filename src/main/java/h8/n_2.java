package h8;

/** The settings service over its repository a. */
public record n_2(i8.d_2 a) implements t_2 {
}
