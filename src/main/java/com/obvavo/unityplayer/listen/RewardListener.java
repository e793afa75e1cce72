package com.obvavo.unityplayer.listen;

import androidx.annotation.Keep;

@Keep
public interface RewardListener {

  /** Told when the reward video ends: whether the reward was earned. */
  void onReward(boolean earned);

}
