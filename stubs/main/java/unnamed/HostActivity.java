// Stand-in for AndroidX core's ComponentActivity (androidx.core.app), the activity type the main page
// reads from the composition; the app's BaseActivity (androidx.activity's ComponentActivity) extends it.
package unnamed;

import android.app.Activity;

/**
 * Empty here, whereas AndroidX's ComponentActivity also implements LifecycleOwner.
 */
public class HostActivity extends Activity {
}
