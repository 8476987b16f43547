/*
 * Pairs a given b5.ConstantFunction with a new b5.CoordinatorProducer(1) for each instance;
 * openPaths and lock are static, so every instance shares them.
 */
package app.support;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class StoreHolder {
    public static final LinkedHashSet openPaths = new LinkedHashSet();
    public static final Object lock = new Object();
    public final b5.ConstantFunction fileProducer;
    public final Function1 coordinatorProducer = new b5.CoordinatorProducer(1);

    public StoreHolder(b5.ConstantFunction fileProducer) {
        this.fileProducer = fileProducer;
    }
}
