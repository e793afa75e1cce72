/*
 * Ad calls the game side can make into the activity; @Keep stops code shrinkers from renaming or
 * removing them.
 */
package com.obvavo.unityplayer.bridge;

import androidx.annotation.Keep;

@Keep
public interface AdControlBridge {

  void closeBannerAd();

  void closeNativeAd();

  void otherOperations();

  void jumpLeisureSubject();

  boolean isReady();

}
