// Stand-in for kotlinx.coroutines' CoroutineScope under its shrunk name (h7.z_2).
package h7;

import kotlinx.coroutines.CoroutineScope;

public interface z_2 extends CoroutineScope {
}
