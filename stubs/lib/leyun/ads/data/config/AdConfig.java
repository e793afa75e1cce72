// Stand-in for the publisher SDK's placement config.
package lib.leyun.ads.data.config;

public class AdConfig {
    private final String adType;
    private final String placementId;

    public AdConfig(String adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    public String getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }
}
