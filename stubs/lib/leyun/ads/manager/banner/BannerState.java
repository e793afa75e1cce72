// Stand-in for the publisher SDK's banner state of an activity.
package lib.leyun.ads.manager.banner;

public class BannerState {
    public Runnable refreshTask;
}
