/*
 * Fills every view field of a GameRankingFragment from the layout when it is built and clears them
 * all on unbind. The constructor looks up each id through the Finder with its expected type.
 * unbind nulls the same fields and drops the target, so a binding can be unbound only once, and a
 * second call throws.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

/**
 * The type parameter lets one binding serve subclasses of the fragment, since it only writes
 * fields declared on GameRankingFragment.
 */
public class GameRankingFragment_ViewBinding<T extends GameRankingFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * The Finder searches the source for each id. Every lookup is required, so a missing id or a
   * view of another class makes binding fail, with the description string naming the field.
   */
  public GameRankingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The first fifteen lookups are the three podium slots, five views each, in the order one,
    // two, three.
    target.imgHgOne = finder.findRequiredViewAsType(source, R.id.img_hg_one, "field 'imgHgOne'", ImageView.class);
    target.imgIconOne = finder.findRequiredViewAsType(source, R.id.img_icon_one, "field 'imgIconOne'", NiceImageView.class);
    target.imgOne = finder.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvNameOne = finder.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.btnDownOne = finder.findRequiredViewAsType(source, R.id.btn_down_one, "field 'btnDownOne'", TextView.class);
    target.imgHgTwo = finder.findRequiredViewAsType(source, R.id.img_hg_two, "field 'imgHgTwo'", ImageView.class);
    target.imgIconTwo = finder.findRequiredViewAsType(source, R.id.img_icon_two, "field 'imgIconTwo'", NiceImageView.class);
    target.imgTwo = finder.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvNameTwo = finder.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.btnDownTwo = finder.findRequiredViewAsType(source, R.id.btn_down_two, "field 'btnDownTwo'", TextView.class);
    target.imgHgThree = finder.findRequiredViewAsType(source, R.id.img_hg_three, "field 'imgHgThree'", ImageView.class);
    target.imgIconThree = finder.findRequiredViewAsType(source, R.id.img_icon_three, "field 'imgIconThree'", NiceImageView.class);
    target.imgThree = finder.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvNameThree = finder.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.btnDownThree = finder.findRequiredViewAsType(source, R.id.btn_down_three, "field 'btnDownThree'", TextView.class);
    // The list, the refresh container and the empty-state views follow. The refresh layout field
    // keeps its capitalised name, and the description string matches it.
    target.recyGame = finder.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    // The three slot labels are typed as TextView, so the layout must declare these ids as
    // TextView or a subclass.
    target.layoutOne = finder.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", TextView.class);
    target.layoutTwe = finder.findRequiredViewAsType(source, R.id.layout_twe, "field 'layoutTwe'", TextView.class);
    target.layoutThree = finder.findRequiredViewAsType(source, R.id.layout_three, "field 'layoutThree'", TextView.class);
  }

  /**
   * Nulls the same twenty-two fields the constructor set, so the fragment no longer holds
   * references to its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any further call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHgOne = null;
    target.imgIconOne = null;
    target.imgOne = null;
    target.tvNameOne = null;
    target.btnDownOne = null;
    target.imgHgTwo = null;
    target.imgIconTwo = null;
    target.imgTwo = null;
    target.tvNameTwo = null;
    target.btnDownTwo = null;
    target.imgHgThree = null;
    target.imgIconThree = null;
    target.imgThree = null;
    target.tvNameThree = null;
    target.btnDownThree = null;
    target.recyGame = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.layoutOne = null;
    target.layoutTwe = null;
    target.layoutThree = null;

    // Clearing target last makes the guard at the top fire on any later call.
    this.target = null;
  }
}
