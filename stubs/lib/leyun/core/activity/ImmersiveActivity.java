// Stand-in for the publisher SDK's base activity: a plain Activity.
package lib.leyun.core.activity;

import android.app.Activity;

public class ImmersiveActivity extends Activity {
}
