package h8;

/** The flags service over its repository. */
public record FlagsServiceImpl(i8.FlagsRepository repository) implements FlagsService {
}
