/* Stand-in for the Umeng push vendor channel VivoRegister (a push service, not served by Maven Central): no vendor push here. */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
