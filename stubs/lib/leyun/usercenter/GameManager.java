// Stand-in for the publisher's sign-in service, no network: signs in a local guest whose id is
// kept in preferences; the token, ssoid and user info come from that guest. The collection-game
// switch is open (0) on the OPPO platform, whose game center has the collection, and shut (1)
// elsewhere.
package lib.leyun.usercenter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import lib.leyun.base.Platform;
import lib.leyun.core.PlatformInfo;
import lib.leyun.usercenter.model.UserCenterResult;

public enum GameManager {
    INSTANCE;

    public UserCenterApi api = new UserCenterApi();

    public void login(Context context, CallBack callBack) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("guest_id")) {
            prefs.edit().putString("guest_id", UUID.randomUUID().toString()).apply();
        }
        callBack.onSuccess(0, new UserCenterResult("login success", prefs.getString("guest_id", null), null));
    }

    public void getTokenAndSsoid(Context context, CallBack callBack) {
        String id = guestId(context, callBack);
        if (id != null) {
            String token = UUID.nameUUIDFromBytes(id.getBytes()).toString();
            callBack.onSuccess(0, new UserCenterResult("ok", "{\"token\":\"" + token + "\",\"ssoid\":\"" + id + "\"}", null));
        }
    }

    public void getUserInfo(Context context, CallBack callBack) {
        String id = guestId(context, callBack);
        if (id != null) {
            String name = "Guest " + id.substring(0, 8);
            callBack.onSuccess(0, new UserCenterResult("ok", "{\"ssoid\":\"" + id + "\",\"nickname\":\"" + name + "\"}", null));
        }
    }

    public void queryGameSwitch(CallBack callBack) {
        callBack.onSuccess(0, new UserCenterResult("ok", PlatformInfo.current() == Platform.OPPO ? "0" : "1", null));
    }

    /** The signed-in guest's id; reports the failure and answers null before login. */
    private static String guestId(Context context, CallBack callBack) {
        String id = prefs(context).getString("guest_id", null);
        if (id == null) {
            callBack.onFailed(1, new UserCenterResult("not signed in", null, "login first"));
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("usercenter", Context.MODE_PRIVATE);
    }
}
