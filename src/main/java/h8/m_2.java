package h8;

/** The flags service over its repository a. */
public record m_2(i8.c_2 a) implements r_2 {
}
