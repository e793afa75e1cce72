// Stand-in for the publisher's sign-in service: the callback of one call.
package lib.leyun.usercenter;

import lib.leyun.usercenter.model.UserCenterResult;

public interface CallBack {
    void onSuccess(int pId, UserCenterResult result);

    void onFailed(int pId, UserCenterResult result);
}
