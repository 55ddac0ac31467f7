/* Stand-in for RichText (com.zzhoujay.richtext, not served by Maven Central): link click callback. */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    /** @return true when the click was handled; false lets the link open in the default way. */
    boolean urlClicked(String url);
}
