/*
 * Finds each view that GameSougouWebViewActivity marks with @BindView and assigns it to the
 * matching field; unbind clears those fields again. All lookups happen in the constructor, and
 * findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong type.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class GameSougouWebViewActivity_ViewBinding<T extends GameSougouWebViewActivity> implements Unbinder {
  protected T target;

  public GameSougouWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.txWebview = finder.findRequiredViewAsType(source, R.id.tx_webview, "field 'txWebview'", WebView.class);
    target.rlMain = finder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.title_view = finder.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TtitleView.class);
    target.title_layout = finder.findRequiredViewAsType(source, R.id.webview_layout, "field 'title_layout'", RelativeLayout.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once txWebview is null, the activity's txWebview != null checks treat the view as gone.
    target.txWebview = null;
    target.rlMain = null;
    target.title_view = null;
    target.title_layout = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
