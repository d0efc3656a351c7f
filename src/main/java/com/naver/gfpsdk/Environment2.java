package com.naver.gfpsdk;

import java.util.Locale;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.RestrictTo;

/**
 * Holds build identification constants and server settings, and picks the server base address from
 * the build type. BUILD_TYPE is fixed at the lower-case "real", so getBaseUrl matches neither dev
 * nor test and returns the production address.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Environment2 {

    public static final String DEV_ENV = "dev";
    public static final String TEST_ENV = "test";

    public static final class BuildInfo {
        public static final String VERSION_NAME = "8.11.0";
        public static final boolean IS_DEBUG = false;

        /**
         * The value is lower-cased with Locale.ROOT, so the switch in getBaseUrl compares it
         * against the lower-case dev and test constants whatever the device locale.
         */
        public static final String BUILD_TYPE = "real".toLowerCase(Locale.ROOT);

        public static final boolean IS_RELEASE = true;
    }
    public static final class ApiConfig {
        /**
         * Unlike the other addresses this field is not final and can be reassigned at runtime;
         * getBaseUrl returns it only when the build type is dev.
         */
        public static String ALPHA_BASE_URL = "https://dev.adserver.example/";

        @VisibleForTesting
        public static final String BETA_BASE_URL = "https://qa.adserver.example/";
        @VisibleForTesting
        public static final String PRODUCTION_BASE_URL = "https://adserver.example/";

        public static final long SESSION_TIMEOUT_MS = 60000L;
        public static final int CONNECT_TIMEOUT_MS = 10000;
        public static final int READ_TIMEOUT_MS = 10000;
        public static final long POLL_INTERVAL_MS = 60000L;
        public static final int RETRY_DELAY_MS = 3000;
        public static final long REFRESH_INTERVAL_MS = 60000L;
        public static final long HEARTBEAT_INTERVAL_MS = 60000L;
        public static final long BACKOFF_MS = 60000L;

        public static String getBaseUrl() {
            String type = BuildInfo.BUILD_TYPE;
            switch (type) {
                case DEV_ENV: return ALPHA_BASE_URL;
                case TEST_ENV: return BETA_BASE_URL;
                default: return PRODUCTION_BASE_URL;
            }
        }
    }

}
