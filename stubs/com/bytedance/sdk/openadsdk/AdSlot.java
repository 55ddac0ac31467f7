/* Stand-in for the Pangle (CSJ) ad SDK (an ad service, not served by Maven Central): describes the ad asked for. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String codeId;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            adSlot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
