// Stand-in for the publisher SDK's listener of one ad manager.
package lib.leyun.ads.manager.interstitial;

public interface InterstitialAdListener {
}
