/*
 * Ad calls the Unity side makes into Android. The Keep annotation stops shrinking from renaming or
 * removing methods the game looks up by name.
 */
package com.obvavo.unityplayer.bridge;

import androidx.annotation.Keep;

import com.obvavo.unityplayer.listen.RewardListener;

@Keep
public interface AdBridge {
  void ShowSplashAd();

  void ShowInterstitialAd();

  void ShowNativeAd(int x_percent, int y_percent, int maxWidth, int maxHeight);

  void ShowNativeAdV2(int x, int y, int width, int height);

  void ShowNativeBannerAd(int height);

  void ShowBannerAd();

  void ShowNativeVideoAd(
          int x_percent, int y_percent,
          int maxWidth, int maxHeight);

  void ShowRewardVideoAd(RewardListener rewardListener);
}
