/*
 * Assigns each of NewsDetActivity's thirteen view fields by looking up its layout id in source,
 * and clears them all on unbind. findRequiredViewAsType fails with the given field description
 * when a view is missing or has the wrong type, so the layout must contain every id. The binding
 * holds its target until unbind, which can succeed only once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class NewsDetActivity_ViewBinding<T extends NewsDetActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Lookups run in order, so if one id is missing, the fields bound before it stay set and the
   * later ones stay null.
   */
  public NewsDetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TtitleView.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.btnStartGame = finder.findRequiredViewAsType(source, R.id.btn_start_game, "field 'btnStartGame'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFanli = finder.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvJieshao = finder.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
    target.newsWebview = finder.findRequiredViewAsType(source, R.id.news_webview, "field 'newsWebview'", WebView.class);
    target.layoutNew = finder.findRequiredViewAsType(source, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
    target.newsRecy = finder.findRequiredViewAsType(source, R.id.news_recy, "field 'newsRecy'", RecyclerView.class);
    target.llLayout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvWeiduan = finder.findRequiredViewAsType(source, R.id.tv_weiduan, "field 'tvWeiduan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to its views.
    target.titleView = null;
    target.imgIcon = null;
    target.btnStartGame = null;
    target.tvName = null;
    target.tvFanli = null;
    target.tvType = null;
    target.tvSize = null;
    target.tvJieshao = null;
    target.newsWebview = null;
    target.layoutNew = null;
    target.newsRecy = null;
    target.llLayout = null;
    target.tvWeiduan = null;

    this.target = null;
  }
}
