/*
 * Assigns each view field of a GiftDetActivity by looking up its resource id in source, and gives
 * the five clickable views listeners that forward to target.onViewClicked. A required id that is
 * missing or has the wrong type makes the constructor fail. unbind undoes all of this: it nulls
 * the activity's fields, removes the listeners and drops the target, and a second call throws.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class GiftDetActivity_ViewBinding<T extends GiftDetActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been set to null.
   */
  private View btnBackView;

  private View btnMyPackView;

  private View btnDownView;

  private View btnLingquView;

  private View btnDownWeiduanView;

  public GiftDetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field and method in the error message if the id is missing.
    View btnBackView = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before the field is assigned.
    target.btnBack = finder.castView(btnBackView, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    this.btnBackView = btnBackView;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View btnMyPackView = finder.findRequiredView(source, R.id.btn_my_pack, "field 'btnMyPack' and method 'onViewClicked'");
    target.btnMyPack = finder.castView(btnMyPackView, R.id.btn_my_pack, "field 'btnMyPack'", TextView.class);
    this.btnMyPackView = btnMyPackView;
    btnMyPackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View btnDownView = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = finder.castView(btnDownView, R.id.btn_down, "field 'btnDown'", TextView.class);
    this.btnDownView = btnDownView;
    btnDownView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Views without click handling only need a typed lookup.
    target.imgGift = finder.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", NiceImageView.class);
    target.tvGiftName = finder.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);

    View btnLingquView = finder.findRequiredView(source, R.id.btn_lingqu, "field 'btnLingqu' and method 'onViewClicked'");
    target.btnLingqu = finder.castView(btnLingquView, R.id.btn_lingqu, "field 'btnLingqu'", TextView.class);
    this.btnLingquView = btnLingquView;
    btnLingquView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.recyGift = finder.findRequiredViewAsType(source, R.id.recy_gift, "field 'recyGift'", RecyclerView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.tvZong = finder.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.viewNestedScrollView = finder.findRequiredViewAsType(source, R.id.view_nestedScrollView, "field 'viewNestedScrollView'", NestedScrollView.class);
    target.layoutOtherGift = finder.findRequiredViewAsType(source, R.id.layout_other_gift, "field 'layoutOtherGift'", LinearLayout.class);
    // The field tvDownHint is bound to the id btn_down_hint.
    target.tvDownHint = finder.findRequiredViewAsType(source, R.id.btn_down_hint, "field 'tvDownHint'", TextView.class);

    View btnDownWeiduanView = finder.findRequiredView(source, R.id.btn_down_weiduan, "field 'btnDownWeiduan' and method 'onViewClicked'");
    target.btnDownWeiduan = finder.castView(btnDownWeiduanView, R.id.btn_down_weiduan, "field 'btnDownWeiduan'", TextView.class);
    this.btnDownWeiduanView = btnDownWeiduanView;
    btnDownWeiduanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.libao_detail_down = finder.findRequiredViewAsType(source, R.id.libao_detail_down, "field 'libao_detail_down'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.btnBack = null;
    target.btnMyPack = null;
    target.btnDown = null;
    target.imgGift = null;
    target.tvGiftName = null;
    target.btnLingqu = null;
    target.tvTime = null;
    target.tvCon = null;
    target.tvShuoming = null;
    target.recyGift = null;
    target.tvTitle = null;
    target.tvShengyu = null;
    target.tvZong = null;
    target.viewNestedScrollView = null;
    target.layoutOtherGift = null;
    target.tvDownHint = null;
    target.btnDownWeiduan = null;
    target.libao_detail_down = null;

    // Uses the kept references, because the target's fields were already set to null above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMyPackView.setOnClickListener(null);
    btnMyPackView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnLingquView.setOnClickListener(null);
    btnLingquView = null;
    btnDownWeiduanView.setOnClickListener(null);
    btnDownWeiduanView = null;

    // Done last, so a later unbind throws instead of touching views that are already cleared.
    this.target = null;
  }
}
