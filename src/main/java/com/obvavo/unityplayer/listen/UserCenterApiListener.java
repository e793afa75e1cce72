/*
 * Outcome of one user-center call: data on success, message and extra text on failure.
 */
package com.obvavo.unityplayer.listen;

import androidx.annotation.Keep;

@Keep
public interface UserCenterApiListener {

  void onSuccess(int pId, String data);

  void onFailed(int pId, String message, String extra);

}
