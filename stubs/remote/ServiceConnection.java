// Stand-in for Play Services' client connection (shrunk name remote.ServiceConnection); a type only.
package remote;

public interface ServiceConnection {
}
