/*
 * Unity game activity that implements every bridge the Unity code calls and forwards each call to
 * the ad, user-center, analytics and privacy libraries. Ad show requests are throttled by per-kind
 * intervals read from AdConfigCenter, then run as tasks on the UI thread. Ad setup runs once, in
 * otherOperations, which registers this activity with the interstitial, reward and native managers
 * and starts a banner refresh timer; onDestroy removes those listeners. onTrimMemory records when
 * the app goes to the background, and the next onResume then tries a hot-start splash, unless
 * jumpLeisureSubject asked to skip one.
 */
package com.obvavo.unityplayer.component;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.obvavo.ads.component.HotStartSplashAdActivity;
import com.obvavo.unityplayer.bridge.AdBridge;
import com.obvavo.unityplayer.bridge.AdControlBridge;
import com.obvavo.unityplayer.bridge.ObvavoBridge;
import com.obvavo.unityplayer.bridge.PrimitiveBridge;
import com.obvavo.unityplayer.bridge.UserCenterBridge;
import com.obvavo.unityplayer.listen.RewardListener;
import com.obvavo.unityplayer.listen.UserCenterApiListener;
import com.unity3d.player.UnityPlayerActivity;

import lib.leyun.ads.AdDefaults;
import lib.leyun.ads.AdType;
import lib.leyun.ads.control.AdConfigCenter;
import lib.leyun.ads.control.AdManagers;
import lib.leyun.ads.control.ReleaseTask;
import lib.leyun.ads.data.config.AdConfig;
import lib.leyun.ads.manager.AdManager;
import lib.leyun.ads.manager.CacheFilter;
import lib.leyun.ads.manager.banner.BannerRefreshTask;
import lib.leyun.ads.manager.banner.BannerState;
import lib.leyun.ads.manager.interstitial.InterstitialAdListener;
import lib.leyun.ads.manager.nativead.NativeAdListener;
import lib.leyun.ads.manager.reward.RewardAdListener;
import lib.leyun.ads.splash.SplashConfigFilter;
import lib.leyun.base.Platform;
import lib.leyun.base.model.Range;
import lib.leyun.core.PlatformInfo;
import lib.leyun.core.analytics.Analytics;
import lib.leyun.core.analytics.AnalyticsApi;
import lib.leyun.core.privacy.PrivacyHandler;
import lib.leyun.core.privacy.PrivacyManager;
import lib.leyun.core.privacy.PrivacyRequestCallback;
import lib.leyun.core.tools.CollectionTools;
import lib.leyun.core.util.ActivityStateRegistry;
import lib.leyun.core.util.Holder;
import lib.leyun.core.util.ParamMap;
import lib.leyun.core.util.PrefsUtils;
import lib.leyun.core.util.RandomUtils;
import lib.leyun.core.util.ThreadUtils;
import lib.leyun.unity.tasks.CloseBannerTask;
import lib.leyun.unity.tasks.CloseNativeTask;
import lib.leyun.unity.tasks.CurrentConfigHandler;
import lib.leyun.unity.tasks.DelayedInitTask;
import lib.leyun.unity.tasks.GameSwitchCallback;
import lib.leyun.unity.tasks.InitCallbackTask;
import lib.leyun.unity.tasks.NotifyUiReadyTask;
import lib.leyun.unity.tasks.PostUiTask;
import lib.leyun.unity.tasks.PrivacyResultCallback;
import lib.leyun.unity.tasks.ShowBannerTask;
import lib.leyun.unity.tasks.ShowInterstitialTask;
import lib.leyun.unity.tasks.ShowNativeTask;
import lib.leyun.unity.tasks.ShowRewardVideoTask;
import lib.leyun.unity.tasks.ShowToastTask;
import lib.leyun.usercenter.CallBack;
import lib.leyun.usercenter.GameManager;
import lib.leyun.usercenter.UserCenterApi;
import lib.leyun.usercenter.model.UserCenterResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class GameV2Activity extends UnityPlayerActivity
  implements

  /* bridge between unity and android. */
  AdBridge, UserCenterBridge, PrimitiveBridge,
  AdControlBridge, ObvavoBridge,

  /* ad listeners. */
  NativeAdListener, InterstitialAdListener, RewardAdListener
{

  /**
   * One runnable instance is reused by every scheduleDelayedInit call, so doLogin and
   * otherOperations both post the same object.
   */
  public final Runnable delayedInitTask = new DelayedInitTask(this);

  /**
   * Set by ShowRewardVideoAd; each call replaces the previous listener.
   */
  public RewardListener rewardListener;

  @Override
  public void ShowSplashAd() {
    // The skip flag is consumed once: the call after jumpLeisureSubject clears it and shows
    // nothing, and the following call checks normally.
    if (HotStartSplashAdActivity.skipState.skipNext.get()) {
      HotStartSplashAdActivity.skipState.skipNext.set(false);
    } else {
      long showSplashInterval = System.currentTimeMillis() - 0L;
      AdConfigCenter configCenter = AdConfigCenter.getInstance();
      long intervalTime = configCenter.useDefaults() ? 3000L
        : configCenter.getLong("showSplashIntervalTime", 3000L);
      if (showSplashInterval < intervalTime) {
        AdConfigCenter recheckCenter = AdConfigCenter.getInstance();
        if (!recheckCenter.useDefaults()) {
          recheckCenter.getLong("showSplashIntervalTime", 3000L);
        }
        return;
      }

      // The hot-start splash config is kept only if SplashConfigFilter accepts it. If it is
      // missing or rejected, the native hot-start splash config is used without that filter, and
      // either one must then pass CollectionTools::isValid.
      Holder<AdConfig> holder =
        Holder.ofNullable(AdConfigCenter.getInstance().getAdConfig(AdType.SPLASH_HOT_START_AD))
          .filter(SplashConfigFilter.INSTANCE);
      if (holder.value == null) {
        holder.value = AdConfigCenter.getInstance().getAdConfig(AdType.NATIVE_SPLASH_HOT_START_AD);
      }
      Holder<AdConfig> validHolder = holder.filter(CollectionTools::isValid);

      if (validHolder.value != null) {
        AdConfig ad = validHolder.value;
        AdType adType = AdType.parse(ad.getAdType(), null);
        // A valid config is still skipped if its placement id is empty or AdType.parse returns the
        // null passed as its fallback.
        boolean invalidStyle = TextUtils.isEmpty(ad.getPlacementId()) || adType == null;
        if (!invalidStyle) {
          // The config must be in the static holder before startActivity, because
          // HotStartSplashAdActivity.onCreate reads it and finishes at once if it is null.
          HotStartSplashAdActivity.pendingAd.value = ad;
          startActivity(new Intent(this, HotStartSplashAdActivity.class));
        }
      }

      if (validHolder.value == null) {
        // nothing to do.
      }
    }
  }

  /**
   * Zero means no background period is pending; onTrimMemory sets it and onResume resets it.
   */
  public long backgroundTimestamp = 0L;

  @Override
  public void onTrimMemory(int level) {
    // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, so this records when
    // the app went to the background.
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      backgroundTimestamp = System.currentTimeMillis();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A resume with no recorded background time, such as the first start, does not try a splash.
    boolean backgroundStatus = backgroundTimestamp != 0L;
    if (backgroundStatus) {
      long duration = (System.currentTimeMillis() - backgroundTimestamp);
      // A negative duration, possible if the wall clock was set back while hidden, skips the
      // splash.
      boolean durationValid =
        (duration >= 0L);
      if (durationValid) {
        ShowSplashAd();
      }
      // Reset on every resume after the background, so one background period gives at most one
      // splash attempt.
      backgroundTimestamp = 0L;
    }
  }

  public void scheduleDelayedInit() {
    // Each call draws a new delay with RandomUtils.between from AdDefaults.initDelayRange.
    Range delayRange = AdDefaults.initDelayRange;
    ThreadUtils.postDelayed(delayedInitTask,
      RandomUtils.between(delayRange.min, delayRange.max));
  }

  /**
   * Arrays.asList gives a fixed-size list: elements can be replaced, but add and remove throw.
   */
  public static final List<AdType> interstitialAdTypes = Arrays.asList(
    AdType.INTERSTITIAL_AD, AdType.INTERSTITIAL_VIDEO_AD,
    AdType.NATIVE_INTERS_AD, AdType.NATIVE_INTERS_VIDEO_AD
  );

  @Override
  public void ShowInterstitialAd() {
    // Measured against the shared static AdConfigCenter.lastInterstitialShowTime, which this
    // method does not write. With the 3000 ms default, a call 2000 ms after the last recorded show
    // is dropped and one 3500 ms after is run.
    long showInterstitialInterval = System.currentTimeMillis() - AdConfigCenter.lastInterstitialShowTime;
    AdConfigCenter configCenter = AdConfigCenter.getInstance();
    long intervalTime = configCenter.useDefaults() ? 3000L
      : configCenter.getLong("showIntersIntervalTime", 3000L);
    if (showInterstitialInterval < intervalTime) {
      AdConfigCenter recheckCenter = AdConfigCenter.getInstance();
      if (!recheckCenter.useDefaults()) {
        recheckCenter.getLong("showIntersIntervalTime", 3000L);
      }
    } else {
      // runOnUiThread runs the task at once when already on the UI thread, otherwise it posts it.
      runOnUiThread(new ShowInterstitialTask(this, 0));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When a handler exists and asks to request, the request callback wraps the result and
    // PrivacyResultCallback; otherwise the callback gets a new default Result at once. Any
    // Throwable, including one from the callback, is swallowed so the game-switch query below
    // still runs.
    try {
      PrivacyManager privacyManager = PrivacyManager.INSTANCE;
      PrivacyResultCallback resultCallback = new PrivacyResultCallback(this);
      PrivacyHandler.Result result = new PrivacyHandler.Result();
      PrivacyHandler privacyHandler = privacyManager.handler;
      if (privacyHandler != null && privacyHandler.shouldRequest(this)) {
        privacyManager.handler.request(this,
          new PrivacyRequestCallback(privacyManager, result, resultCallback));
      } else {
        resultCallback.onResult(result);
      }
    } catch (Throwable ignored) {
      // failures of the privacy check are ignored
    }
    // Started on every create, off the UI thread, with the shared GameSwitchCallback.
    asyncQueryCollectionGameSwitch(GameSwitchCallback.INSTANCE);
  }

  @Override
  public void ShowNativeAd(
    int x_percent, int y_percent,
    int maxWidth, int maxHeight) {
    long currentTimeMillis = System.currentTimeMillis();
    // lastNativeAdTime moves only when a request passes. With the 3000 ms default, calls at 0,
    // 2500 and 3000 ms show ads at 0 and 3000 ms. The first call after launch passes because the
    // stored time starts at 0.
    long showNativeAdInterval = currentTimeMillis - lastNativeAdTime;
    AdConfigCenter configCenter = AdConfigCenter.getInstance();
    long intervalTime = configCenter.useDefaults() ? 3000L
      : configCenter.getLong("showNativeIntervalTime", 3000L);
    if (showNativeAdInterval < intervalTime) {
      AdConfigCenter recheckCenter = AdConfigCenter.getInstance();
      if (!recheckCenter.useDefaults()) {
        recheckCenter.getLong("showNativeIntervalTime", 3000L);
      }
    } else {
      lastNativeAdTime = currentTimeMillis;
      // ShowNativeTask takes width and height before the position percentages; the trailing 1 is
      // passed as given.
      runOnUiThread(new ShowNativeTask(this, maxWidth, maxHeight,
        x_percent, y_percent, 1));
    }
  }

  @Override
  public void ShowNativeAdV2(
    int x_percent, int y_percent,
    int maxWidth, int maxHeight) {
    // Takes the same throttled path as ShowNativeAd, so the interface's x, y, width and height
    // land in the percent and max-size slots.
    ShowNativeAd(x_percent, y_percent, maxWidth, maxHeight);
  }

  @Override
  public void ShowNativeBannerAd(int height) {
    long currentTimeMillis = System.currentTimeMillis();
    // Banner requests share lastBannerTime with a 1000 ms default gap; a dropped call leaves that
    // time unchanged.
    long showBannerInterval = currentTimeMillis - lastBannerTime;
    AdConfigCenter configCenter = AdConfigCenter.getInstance();
    long intervalTime = configCenter.useDefaults() ? 1000L
      : configCenter.getLong("showBannerIntervalTime", 1000L);
    if (showBannerInterval < intervalTime) {
      AdConfigCenter recheckCenter = AdConfigCenter.getInstance();
      if (!recheckCenter.useDefaults()) {
        recheckCenter.getLong("showBannerIntervalTime", 1000L);
      }
    } else {
      lastBannerTime = currentTimeMillis;
      runOnUiThread(new ShowBannerTask(this));
    }
  }

  @Override
  public void ShowBannerAd() {
    // The plain banner request reuses the native-banner path with 200 as the height.
    ShowNativeBannerAd(200);
  }

  @Override
  public void ShowNativeVideoAd(
    int x_percent, int y_percent,
    int maxWidth, int maxHeight) {
    ShowNativeAd(x_percent, y_percent, maxWidth, maxHeight);
  }

  @Override
  public void ShowRewardVideoAd(RewardListener rewardListener) {
    // There is no interval check for rewards; the listener is stored before the task is queued.
    this.rewardListener = rewardListener;
    runOnUiThread(new ShowRewardVideoTask(this));
  }

  public void notifyUiReady() {
    runOnUiThread(new NotifyUiReadyTask(this));
  }

  @Override
  public void closeBannerAd() {
    runOnUiThread(new CloseBannerTask(this));
  }

  @Override
  public void closeNativeAd() {
    runOnUiThread(new CloseNativeTask(this));
  }

  @Override
  public void showToast(String str) {
    runOnUiThread(new ShowToastTask(this, str));
  }

  @Override
  public void doExit(final UserCenterApiListener listener) {
    // If the user center API is absent, nothing is called and the listener never hears back. A
    // null listener, as onKeyDown passes, is allowed by the checks in both callbacks.
    GameManager manager = GameManager.INSTANCE;
    CallBack callBack = new CallBack() {
      @Override
      public void onSuccess(int pId, UserCenterResult result) {
        if(listener!=null){
          listener.onSuccess(pId, result.getMessage());
        }
      }

      @Override
      public void onFailed(int pId, UserCenterResult result) {
        if(listener!=null){
          listener.onFailed(pId, result.getMessage(), result.extra);
        }
      }
    };
    UserCenterApi api = manager.api;
    if (api != null) {
      api.exitGame(this, callBack);
    }
  }

  @Override
  public void doLogin(final UserCenterApiListener listener) {

    // These run before login and whatever its outcome: native ads are initialized, the UI-ready
    // and UI tasks are queued and delayed init is scheduled.
    AdManagers.nativeAds().init(this);
    notifyUiReady();
    postUiTask();
    scheduleDelayedInit();

    GameManager manager = GameManager.INSTANCE;
    CallBack callBack = new CallBack() {
      @Override
      public void onSuccess(int pId, UserCenterResult result) {
        Analytics.get().onEvent("loginSuccess");
        if (listener != null) {
          listener.onSuccess(pId, result.getMessage());
        }
      }

      @Override
      public void onFailed(int pId, UserCenterResult result) {
        // The failure message is sent as the value of the loginFailed event.
        Analytics.get().onEventValue("loginFailed", result.getMessage());
        if (listener != null) {
          listener.onFailed(pId, result.getMessage(), result.extra);
        }
      }
    };
    manager.login(this, callBack);
  }

  @Override
  public void doGetTokenAndSsoid(final UserCenterApiListener listener) {
    GameManager manager = GameManager.INSTANCE;
    CallBack callBack = new CallBack() {
      @Override
      public void onSuccess(int pId, UserCenterResult result)  {
        if(listener!=null){
          // On success this hands back result.data, not the message as login and exit do.
          listener.onSuccess(pId, result.data);
        }
      }

      @Override
      public void onFailed(int pId, UserCenterResult result) {
        if(listener!=null){
          listener.onFailed(pId, result.getMessage(), result.extra);
        }
      }
    };
    manager.getTokenAndSsoid(this, callBack);
  }

  @Override
  public void doGetUserInfo(final UserCenterApiListener listener) {
    GameManager manager = GameManager.INSTANCE;
    CallBack callBack = new CallBack() {
      @Override
      public void onSuccess(int pId, UserCenterResult result) {
        if(listener!=null){
          listener.onSuccess(pId, result.data);
        }
      }

      @Override
      public void onFailed(int pId, UserCenterResult result) {
        if(listener!=null){
          listener.onFailed(pId, result.getMessage(), result.extra);
        }
      }
    };
    manager.getUserInfo(this, callBack);
  }

  public final void postUiTask() {
    runOnUiThread(new PostUiTask(this));
  }

  @Override
  public void otherOperations() {
    // The flag makes this setup run once per activity instance, so listeners are never registered
    // twice.
    if (!hasOtherOperations) {
      hasOtherOperations = true;
      AdManagers.interstitialAds().addListener(this, this);
      AdManagers.rewardAds().addListener(this, this);
      AdManagers.nativeAds().addListener(this, this);
      // Native ads preload with true, interstitial and reward with false; the splash manager is
      // only initialized.
      AdManagers.nativeAds().preload(this, true);
      AdManagers.splashAds().init(this);
      AdManagers.interstitialAds().preload(this, false);
      AdManagers.rewardAds().preload(this, false);

      // The current config goes to CurrentConfigHandler only when one is present.
      Holder adHolder = Holder.ofNullable(AdConfigCenter.getInstance().getCurrentConfig());
      CurrentConfigHandler configHandler = new CurrentConfigHandler(this);
      Object currentConfig = adHolder.value;
      if (currentConfig != null) {
        configHandler.handle(currentConfig);
      }

      scheduleDelayedInit();

      AdManager.ActivityState state = AdManagers.bannerAds().getState(this);
      // The refresh task is kept in this activity's banner state so a later pass does not schedule
      // a second one. It first runs after 60 000 ms and then every 60 000 ms.
      if (((BannerState)state.payload).refreshTask == null) {
        BannerRefreshTask refreshTask = new BannerRefreshTask(this);
        int delay = 1000 * 60;
        ThreadUtils.schedule(refreshTask, delay, delay);
        ((BannerState)state.payload).refreshTask = refreshTask;
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While the hot-start splash is on screen, back and home are consumed so these keys cannot
    // leave the ad.
    boolean isSplashWindow = HotStartSplashAdActivity.isShowing.get();
    if (isSplashWindow && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
      return true;
    }
    // Otherwise back never reaches Unity or the default handling; it asks the user center to exit,
    // with no listener.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      doExit(null);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the listeners that otherOperations added, then hands ReleaseTask to
    // ThreadUtils.execute.
    AdManagers.nativeAds().getState(this).listeners.remove(this);
    AdManagers.interstitialAds().getState(this).listeners.remove(this);
    AdManagers.rewardAds().getState(this).listeners.remove(this);
    ThreadUtils.execute(new ReleaseTask(this));
  }

  /**
   * Returned to Unity as the notch height; it defaults to 1 and this class never changes it.
   */
  public int bangsHeight = 1;

  @Override
  public int obtainBangsHeight() {
    return bangsHeight;
  }

  /**
   * Starting at zero lets the first native and banner requests pass the interval check.
   */
  public long lastNativeAdTime = 0L;
  public long lastBannerTime = 0L;

  /**
   * true-已经执行过其他操作；false-还没执行
   */
  public boolean hasOtherOperations = false;

  @Override
  public void gameLevelEvent(String levelId, int status, long duration, String level) {
    // All four values go into one ParamMap under the um_plus_game_level event.
    AnalyticsApi analytics = Analytics.get();
    ParamMap params = new ParamMap();
    params.values.put("game_level", levelId);
    params.values.put("game_status", status);
    params.values.put("game_duration", duration);
    params.values.put("game_user_level", level);
    analytics.onEventParams("um_plus_game_level", params);
  }

  @Override
  public void ordinaryEvent(String key) {
    Analytics.get().onEvent(key);
  }

  @Override
  public String queryPlatform() {
    return PlatformInfo.current().platformName;
  }

  @Override
  public void shock(int intensity, int duration) {
    // Maps intensity 0–100 to amplitude 0–255, so 40 gives 102. The amplitude is later clamped to
    // 1–255 because VibrationEffect.createOneShot rejects 0 and values above 255. Duration is
    // clamped to 300–5000 ms, so 100 becomes 300.
    int amplitude = (int)(intensity * 2.55f);
    Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    if (vib.hasVibrator()) {
      int millis = Math.max(300, Math.min(5000, duration));
      // Cancelling first stops any running vibration so the new one replaces it.
      vib.cancel();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vib.vibrate(VibrationEffect.createOneShot(millis, Math.max(1, Math.min(255, amplitude))));
      } else {
        // Before Android O there is no amplitude control, so only the duration is used.
        vib.vibrate(millis);
      }
    }
  }

  @Override
  public void jumpLeisureSubject() {
    GameManager manager = GameManager.INSTANCE;
    if (manager.api != null && PlatformInfo.current() == Platform.OPPO) {
      manager.api.jumpLeisureSubject();
    }
    // The skip flag is set whether or not the jump happened, so the next ShowSplashAd call shows
    // nothing and clears it.
    HotStartSplashAdActivity.skipState.skipNext.set(true);
  }

  @Override
  public boolean queryGameSwitchStatus() {
    // The refresh is not awaited: the answer comes from the obvavoConf preferences at call time.
    // It is true only when the stored value is 0 and false when nothing is stored, since the
    // default is 1.
    asyncQueryCollectionGameSwitch(GameSwitchCallback.INSTANCE);
    return PrefsUtils.of("obvavoConf").getInt("", 1) == 0;
  }

  @Override
  public void showPrivacyPolicy() {
    mGameHandler.sendEmptyMessage(1009);
  }

  @Override
  public void showUserAgreement() {
    mGameHandler.sendEmptyMessage(1010);
  }

  @Override
  public boolean isReady() {
    AdManager rewardManager = AdManagers.rewardAds();
    List noCacheList = Collections.emptyList();
    // Works on a copy of the cached reward keys, so filtering never touches the manager's own map.
    // The ad is ready when at least one key survives a CacheFilter built with an empty list.
    HashSet cachedKeys = new HashSet<>(rewardManager.getState(this).cachedAds.keySet());
    CollectionTools.filter(cachedKeys, new CacheFilter(noCacheList));
    return cachedKeys.size() > 0;
  }

  /**
   * Asks the user center for the collection-game switch off the UI thread.
   */
  public void asyncQueryCollectionGameSwitch(final CallBack callback) {
    ThreadUtils.execute(() -> GameManager.INSTANCE.queryGameSwitch(callback));
  }

  /**
   * Looks up this activity's state in ActivityStateRegistry. If the state is ready the task runs
   * now on the calling thread; if not it is queued in pendingTasks; if there is no state the task
   * is dropped.
   */
  public void runAfterInit(boolean relenless) {
    ActivityStateRegistry registry = ActivityStateRegistry.getInstance();
    Runnable runnable = new InitCallbackTask(this, relenless);
    ActivityStateRegistry.State state =
      Holder.ofNullable((ActivityStateRegistry.State) registry.states.get(this)).value;
    if (state != null) {
      if (state.ready) {
        runnable.run();
      } else {
        state.pendingTasks.add(runnable);
      }
    }
  }

}
