// Stand-in for kotlinx.coroutines' internal ThreadState under its shrunk name (m7.x_2); only cast
// to. Kept because the served ThreadState is package-private, so Java cannot name it.
package m7;

public class x_2 {
}
