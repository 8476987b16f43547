// Stand-in for Play Services' Feature: h = the features the last-location call needs. The
// stand-in client checks none, so the list is empty.
package com.google.android.gms.common;

public final class Feature {
    public static final Feature[] h = {};

    private Feature() {
    }
}
