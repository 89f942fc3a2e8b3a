// Stand-in for AndroidX AppCompat's AppCompatActivity, which is published only as an AAR: here it
// is the platform Activity, so the app's screens run with the framework theme.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
