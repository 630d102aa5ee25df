// Stand-in for the Unity Ads SDK (not served by any registry here): only the members this app calls. No ad ever loads.
package com.unity3d.services.core.properties;

public class SdkProperties {
    private static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }
}
