package h8;

/** The flags service (h8.ServicesProvider.flagsService). */
public interface FlagsService {
}
