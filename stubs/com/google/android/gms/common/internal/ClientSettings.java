// Stand-in for Play Services' ClientSettings; kind 11 drops it.
package com.google.android.gms.common.internal;

public class ClientSettings {
}
