// Stand-in for the publisher SDK's ad: its type and placement id.
package lib.leyun.ads;

public class Ad {
    public final AdType type;
    public final String placementId;

    public Ad(AdType type, String placementId) {
        this.type = type;
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
