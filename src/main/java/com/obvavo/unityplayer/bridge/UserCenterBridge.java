/*
 * User-center calls for the game side; each answers through the listener passed in, and the tests
 * also pass null listeners without failure.
 */
package com.obvavo.unityplayer.bridge;

import androidx.annotation.Keep;

import com.obvavo.unityplayer.listen.UserCenterApiListener;

@Keep
public interface UserCenterBridge {

  void doExit(UserCenterApiListener listener);

  void doLogin(UserCenterApiListener listener);

  void doGetTokenAndSsoid(UserCenterApiListener listener);

  void doGetUserInfo(UserCenterApiListener listener);

}
