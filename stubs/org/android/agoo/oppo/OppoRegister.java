/* Stand-in for the Umeng push vendor channel OppoRegister (a push service, not served by Maven Central): no vendor push here. */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
