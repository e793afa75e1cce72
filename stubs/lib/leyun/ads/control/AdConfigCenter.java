// Stand-in for the publisher SDK's ad config center: the config an ad server would send, read from
// the app's ad_config.properties (AdType name = placement id; show intervals in ms); defaults while
// there is none.
package lib.leyun.ads.control;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lib.leyun.ads.AdType;
import lib.leyun.ads.data.config.AdConfig;

public final class AdConfigCenter {
    public static long lastInterstitialShowTime;
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();
    private Properties config;

    private AdConfigCenter() {
        try (InputStream in = AdConfigCenter.class.getResourceAsStream("/ad_config.properties")) {
            if (in != null) {
                config = new Properties();
                config.load(in);
            }
        } catch (IOException e) {
            config = null;
        }
    }

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public boolean useDefaults() {
        return config == null;
    }

    public long getLong(String key, long defaultValue) {
        return Long.parseLong(config.getProperty(key, String.valueOf(defaultValue)));
    }

    /** The placement of that type, or null when the config names none. */
    public AdConfig getAdConfig(AdType type) {
        String placementId = useDefaults() ? null : config.getProperty(type.name());
        return placementId == null ? null : new AdConfig(type.name(), placementId);
    }

    public Properties getCurrentConfig() {
        return config;
    }
}
