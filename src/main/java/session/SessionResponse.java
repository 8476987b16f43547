package session;

/**
 * The response that a request was answered with; a retry starts from it.
 */
public final class SessionResponse {
}
