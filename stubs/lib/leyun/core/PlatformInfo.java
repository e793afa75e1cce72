// Stand-in for the publisher SDK's platform info: the platform of the device's maker.
package lib.leyun.core;

import android.os.Build;

import lib.leyun.base.Platform;

public final class PlatformInfo {
    public static Platform current() {
        for (Platform platform : Platform.values()) {
            if (platform.platformName.equalsIgnoreCase(Build.MANUFACTURER)) {
                return platform;
            }
        }
        return Platform.DEFAULT;
    }
}
