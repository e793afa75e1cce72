// Stand-in for the publisher SDK's ad types.
package lib.leyun.ads;

public enum AdType {
    SPLASH_AD, SPLASH_HOT_START_AD, NATIVE_SPLASH_HOT_START_AD, NATIVE_AD, BANNER_AD,
    INTERSTITIAL_AD, INTERSTITIAL_VIDEO_AD, NATIVE_INTERS_AD, NATIVE_INTERS_VIDEO_AD, REWARD_VIDEO_AD;

    /** The type of that name, or the fallback for an unknown one. */
    public static AdType parse(String name, AdType fallback) {
        for (AdType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return fallback;
    }
}
