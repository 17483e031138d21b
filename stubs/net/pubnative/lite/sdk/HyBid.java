// Stand-in for the HyBid ad SDK, which no package registry here serves: it keeps the app token and the test mode.
// The ad service itself is not rebuilt.
package net.pubnative.lite.sdk;

import android.app.Application;

public final class HyBid {
    private static String appToken;
    private static boolean testMode;

    private HyBid() {
    }

    public static void initialize(String token, Application application) {
        appToken = token;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
