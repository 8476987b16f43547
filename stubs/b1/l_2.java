// Stand-in for MapLibre's Style.Builder (shrunk name b1.l_2): e = the style uri, f = the style JSON.
package b1;

public class l_2 {
    public String e;
    public String f;
}
