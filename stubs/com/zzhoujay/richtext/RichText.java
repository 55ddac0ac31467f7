/* Stand-in for RichText (com.zzhoujay.richtext, not served by Maven Central): shows HTML in a TextView
   (android.text.Html) with clickable links that go to the urlClick listener. */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {

    private final String source;
    private OnUrlClickListener urlClickListener;
    private TextView textView;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        this.textView = textView;
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source));
        for (final URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OnUrlClickListener listener = urlClickListener;
                    if (listener == null || !listener.urlClicked(urlSpan.getURL())) {
                        urlSpan.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Lets go of the TextView and the listener. */
    public void clear() {
        textView = null;
        urlClickListener = null;
    }
}
