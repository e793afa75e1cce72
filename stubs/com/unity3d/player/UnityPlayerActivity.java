// Stand-in for the Unity engine's activity: a plain Activity with the engine's message handler,
// whose messages 1009 and 1010 show the privacy policy and the user agreement.
package com.unity3d.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import lib.leyun.core.privacy.PrivacyManager;

public class UnityPlayerActivity extends Activity {
    protected final Handler mGameHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1009 && message.what != 1010) {
            return false;
        }
        PrivacyManager.INSTANCE.handler.showDocument(this,
            message.what == 1009 ? "Privacy policy" : "User agreement");
        return true;
    });
}
