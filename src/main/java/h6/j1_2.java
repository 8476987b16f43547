package h6;

/** The DataStore side of the plugin that a preferences map lambda belongs to; the map only carries it. */
public final class j1_2 {
}
