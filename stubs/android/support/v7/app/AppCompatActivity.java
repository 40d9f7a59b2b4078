// Stand-in for the support library's AppCompatActivity, which no registry here serves. The
// activities use only what the framework's Activity already has, so it adds nothing to it.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the library, this has no AppCompat delegate or theme check.
 */
public class AppCompatActivity extends Activity {
}
