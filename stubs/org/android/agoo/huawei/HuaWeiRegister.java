/* Stand-in for the Umeng push vendor channel HuaWeiRegister (a push service, not served by Maven Central): no vendor push here. */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
