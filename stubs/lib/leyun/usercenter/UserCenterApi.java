// Stand-in for the publisher's sign-in service: the platform's game-center calls.
package lib.leyun.usercenter;

import android.app.Activity;
import android.util.Log;

import lib.leyun.usercenter.model.UserCenterResult;

public class UserCenterApi {
    public void exitGame(Activity activity, CallBack callBack) {
        activity.finish();
        callBack.onSuccess(0, new UserCenterResult("exit", null, null));
    }

    /** The platform's page of leisure games; there is no game center here to open it in. */
    public void jumpLeisureSubject() {
        Log.i("UserCenter", "jumpLeisureSubject");
    }
}
