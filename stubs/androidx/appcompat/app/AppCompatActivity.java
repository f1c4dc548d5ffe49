// Stand-in for AndroidX AppCompat's AppCompatActivity, which is not served here: a plain
// android.app.Activity, used with a framework theme that has no action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
