/* Stand-in for skin-support (skin.support, not served by Maven Central): its log switch. */
package skin.support.utils;

import android.util.Log;

public final class Slog {
    public static boolean DEBUG = false;
    private static final String TAG = "skin-support";

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
