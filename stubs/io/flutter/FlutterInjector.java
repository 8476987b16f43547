// Stand-in for Flutter's FlutterInjector, for the thread factory its Builder makes (the injector
// itself is PluginHandler kind 1).
package io.flutter;

import java.util.concurrent.ThreadFactory;

public final class FlutterInjector {
    public static final class Builder {
        /** Names its threads flutter-worker-<n>, counting up. */
        public static class NamedThreadFactory implements ThreadFactory {
            public int threadId;

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("flutter-worker-" + threadId++);
                return thread;
            }
        }
    }
}
