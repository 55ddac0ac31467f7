/* Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): banner styles. */
package com.youth.banner;

public class BannerConfig {
    /** No indicator under the pages. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots at the bottom, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
