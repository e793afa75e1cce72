package lib.leyun.unity.tasks;

import lib.leyun.core.util.PrefsUtils;
import lib.leyun.usercenter.CallBack;
import lib.leyun.usercenter.model.UserCenterResult;

/**
 * Stores the collection-game switch where queryGameSwitchStatus reads it.
 */
public enum GameSwitchCallback implements CallBack {
  INSTANCE;

  @Override
  public void onSuccess(int pId, UserCenterResult result) {
    // The data must be a decimal int. Any other text throws NumberFormatException out of
    // onSuccess, and nothing is stored.
    PrefsUtils.of("obvavoConf").edit().putInt("", Integer.parseInt(result.data)).apply();
  }

  @Override
  public void onFailed(int pId, UserCenterResult result) {
    // the last stored switch stays.
  }
}
