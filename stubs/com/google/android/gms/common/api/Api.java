// Stand-in for Play Services' Api, for its ApiOptions: ApiOptions.NO_OPTIONS = no options.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public static final class ApiOptions {
        public static final ApiOptions NO_OPTIONS = new ApiOptions();

        private ApiOptions() {
        }
    }
}
