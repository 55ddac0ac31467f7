/*
 * Looks up the web view and the title view by id in source, assigns them to the activity's fields,
 * and clears both on unbind; a second unbind throws because target is already null.
 */
package com.bradenix.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tencent.smtt.sdk.WebView;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a missing id or a view of the wrong type makes the finder throw
    // during construction.
    target.txWebview = finder.findRequiredViewAsType(source, R.id.tx_webview, "field 'txWebview'", WebView.class);
    target.title_view = finder.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TtitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txWebview = null;
    target.title_view = null;

    this.target = null;
  }
}
