// Stand-in for Play Services' GoogleApi, for its Settings: Settings.DEFAULT_SETTINGS = the default
// settings.
package com.google.android.gms.common.api;

public final class GoogleApi {
    private GoogleApi() {
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
