// Stand-in for a kotlin type descriptor under its shrunk name (z6.d_2), taken to be a KClass;
// descriptors are compared with equals.
package z6;

import kotlin.reflect.KClass;

public interface d_2 extends KClass<Object> {
}
