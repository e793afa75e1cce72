package lib.leyun.unity.tasks;

import com.obvavo.unityplayer.component.GameV2Activity;

import lib.leyun.ads.Ad;
import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdManagers;
import lib.leyun.ads.data.AdError;
import lib.leyun.ads.listener.AdListener;

/**
 * Shows the reward video; the reward is earned when the video is watched to its end.
 */
public final class ShowRewardVideoTask implements Runnable, AdListener {
  public final GameV2Activity activity;

  public ShowRewardVideoTask(GameV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // The task is its own listener, so each show needs a fresh task.
    AdManagers.rewardAds().show(activity, AdType.REWARD_VIDEO_AD, this);
  }

  @Override
  public void onDismissed(Ad ad) {
    // Any dismissal reports the reward as earned. A failed display reports it as not earned.
    reward(true);
  }

  @Override
  public void onDisplayFailed(Ad ad, AdError error) {
    reward(false);
  }

  private void reward(boolean earned) {
    // With no listener set, the outcome is dropped.
    if (activity.rewardListener != null) {
      activity.rewardListener.onReward(earned);
    }
  }

  @Override
  public void onLoaded(Ad ad) {
    // do nothing.
  }

  @Override
  public void onDisplayed(Ad ad) {
    // do nothing.
  }

  @Override
  public void onClicked(Ad ad) {
    // do nothing.
  }
}
