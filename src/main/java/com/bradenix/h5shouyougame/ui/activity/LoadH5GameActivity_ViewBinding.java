/*
 * Binds the H5 game screen's five views into a LoadH5GameActivity, with no click handling. unbind
 * clears those fields and then target, so calling unbind twice throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tencent.smtt.sdk.WebView;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class LoadH5GameActivity_ViewBinding<T extends LoadH5GameActivity> implements Unbinder {
  protected T target;

  public LoadH5GameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // txWebview is the com.tencent.smtt.sdk WebView, so the layout must declare that class rather
    // than android.webkit.WebView for the type check to pass.
    target.txWebview = finder.findRequiredViewAsType(source, R.id.tx_webview, "field 'txWebview'", WebView.class);
    target.rlMain = finder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.title_view = finder.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TtitleView.class);
    // The title_layout field is filled from the webview_layout id.
    target.title_layout = finder.findRequiredViewAsType(source, R.id.webview_layout, "field 'title_layout'", RelativeLayout.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txWebview = null;
    target.rlMain = null;
    target.title_view = null;
    target.title_layout = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
