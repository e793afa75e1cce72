/*
 * Unity-callable vibration and toast hooks, kept from shrinking.
 */
package com.obvavo.unityplayer.bridge;

import androidx.annotation.Keep;

@Keep
public interface PrimitiveBridge {

  void shock(int intensity, int duration);

  void showToast(String str);

}
