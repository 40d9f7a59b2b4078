// Stand-in for the support library's ActivityCompat: support-v4 r7 has no requestPermissions.
// Only the member MainActivity calls, handing on to the activity's own request (API 23+).
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Unlike the library, this has no fallback below API 23.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
