// Stand-in for a camera-pipe-integration object that provider f or g of the graph module gives (shrunk name r.m_2), only passed on.
package r;

public final class m_2 {
}
