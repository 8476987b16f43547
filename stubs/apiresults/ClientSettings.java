// Stand-in for Play Services' ClientSettings (plain name apiresults.ClientSettings); kind 11 drops it.
package apiresults;

public class ClientSettings {
}
