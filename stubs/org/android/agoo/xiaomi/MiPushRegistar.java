/* Stand-in for the Umeng push vendor channel MiPushRegistar (a push service, not served by Maven Central): no vendor push here. */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
