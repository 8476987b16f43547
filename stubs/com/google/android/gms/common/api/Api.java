// Stand-in for Play Services' Api, for its ApiOptions and Client: ApiOptions.NO_OPTIONS = no
// options; Client.getMinApkVersion = the lowest Play Services version the client works with.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public static final class ApiOptions {
        public static final ApiOptions NO_OPTIONS = new ApiOptions();

        private ApiOptions() {
        }
    }

    public interface Client {
        int getMinApkVersion();
    }
}
