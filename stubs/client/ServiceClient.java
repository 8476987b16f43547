// Stand-in for Play Services' Api.Client (plain name client.ServiceClient): minVersion = the
// lowest Play Services version the client works with.
package client;

public interface ServiceClient {
    int minVersion();
}
