// Stand-in for the publisher SDK's privacy handler: asks for consent once, in a dialog, and keeps
// the answer in preferences; shows the privacy policy and the user agreement.
package lib.leyun.core.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class PrivacyHandler {

    public static class Result {
        public boolean agreed;
    }

    /** The stand-in's dialogs take their activity when they are shown: nothing to attach. */
    public void attach(Activity activity) {
    }

    public boolean shouldRequest(Context context) {
        return !prefs(context).contains("agreed");
    }

    public void request(Activity activity, PrivacyRequestCallback callback) {
        new AlertDialog.Builder(activity)
            .setMessage("Please read and agree to the privacy policy and the user agreement.")
            .setCancelable(false)
            .setPositiveButton("Agree", (dialog, which) -> answer(activity, callback, true))
            .setNegativeButton("Disagree", (dialog, which) -> answer(activity, callback, false))
            .show();
    }

    /** Shows one of the documents that consent is asked for. */
    public void showDocument(Activity activity, String title) {
        new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage("The " + title.toLowerCase() + " of the game.")
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }

    private void answer(Context context, PrivacyRequestCallback callback, boolean agreed) {
        prefs(context).edit().putBoolean("agreed", agreed).apply();
        callback.onAnswer(agreed);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }
}
