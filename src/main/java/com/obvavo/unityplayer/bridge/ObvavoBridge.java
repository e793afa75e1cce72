/*
 * Unity-callable queries and events: platform name, notch height, game switch, analytics and
 * policy pages, kept from shrinking.
 */
package com.obvavo.unityplayer.bridge;

import androidx.annotation.Keep;

@Keep
public interface ObvavoBridge {

  String queryPlatform();

  int obtainBangsHeight();

  boolean queryGameSwitchStatus();

  void gameLevelEvent(String levelId, int status, long duration, String level);

  void ordinaryEvent(String key);

  void showPrivacyPolicy();

  void showUserAgreement();

}
