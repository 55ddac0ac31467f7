/* Stand-in for the Pangle (CSJ) ad SDK (an ad service, not served by Maven Central): constants. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
