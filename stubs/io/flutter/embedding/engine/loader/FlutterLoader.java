// Stand-in for Flutter's FlutterLoader as FlutterInjector builds it: the FlutterJNI to load with and
// the executor for its background work; nothing is loaded here.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class FlutterLoader {
    public boolean initialized;
    public boolean started;
    public FlutterJNI flutterJNI;
    public ExecutorService executorService;
}
