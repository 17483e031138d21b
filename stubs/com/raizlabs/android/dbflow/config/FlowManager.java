// Stand-in for DBFlow's FlowManager, which no package registry here serves: init keeps the config. The app's
// databases are not part of this program.
package com.raizlabs.android.dbflow.config;

public final class FlowManager {
    private static FlowConfig config;

    private FlowManager() {
    }

    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
    }
}
