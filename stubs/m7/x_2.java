// Stand-in for kotlinx.coroutines' internal ThreadState under its shrunk name (m7.x_2); only cast
// to.
package m7;

public class x_2 {
}
