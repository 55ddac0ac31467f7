/*
 * Connects ExchangeShopDialog to its layout. The constructor looks up every annotated view in
 * source through the Finder and stores it in the target's fields. The five clickable views also
 * get a debouncing listener that forwards to onViewClicked. Each clickable view is kept in its own
 * field so that unbind can detach its listener. unbind clears all the fields and listeners once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

public class ExchangeShopDialog_ViewBinding<T extends ExchangeShopDialog> implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second call.
   */
  protected T target;

  /**
   * This field and the four below each keep one clickable view, so unbind can remove its listener
   * without another lookup.
   */
  private View view2131230890;

  private View view2131230889;

  private View view2131230916;

  private View view2131230876;

  private View view2131230912;

  public ExchangeShopDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, because such a view is both cast into a target field and
    // given a listener.
    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is of another type;
    // the quoted text names the field in that error.
    target.imgShop = finder.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvStock = finder.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvAvailablePoint = finder.findRequiredViewAsType(source, R.id.tv_available_point, "field 'tvAvailablePoint'", TextView.class);
    // The view is looked up once, then used both for the typed field through castView and for the
    // click listener.
    view = finder.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = finder.castView(view, R.id.btn_jian, "field 'btnJian'", TextView.class);
    view2131230890 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread resets
    // it, so a quick double tap on minus counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = finder.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = finder.castView(view, R.id.btn_jia, "field 'btnJia'", TextView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHaveJifen = finder.findRequiredViewAsType(source, R.id.layout_have_jifen, "field 'layoutHaveJifen'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_point_short, "field 'btnPointShort' and method 'onViewClicked'");
    target.btnPointShort = finder.castView(view, R.id.btn_point_short, "field 'btnPointShort'", TextView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvZhuyi = finder.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tvZhuyi'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    // btnOver is declared as a plain View, so it is assigned without a cast.
    target.btnOver = view;
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    // Last lookup; after it every bound field of the target is non-null.
    target.layoutPointNo = finder.findRequiredViewAsType(source, R.id.layout_point_no, "field 'layoutPointNo'", RelativeLayout.class);
  }

  /**
   * Must be called at most once, because the guard below throws on a second call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference held by the target, so the dialog no longer points at the
    // layout.
    target.imgShop = null;
    target.tvShopName = null;
    target.tvPoint = null;
    target.tvStock = null;
    target.tvAvailablePoint = null;
    target.btnJian = null;
    target.tvBuyNum = null;
    target.btnJia = null;
    target.layoutHaveJifen = null;
    target.btnPointShort = null;
    target.btnExchange = null;
    target.tvCon = null;
    target.tvShuoming = null;
    target.tvZhuyi = null;
    target.btnOver = null;
    target.tvMsgTitle = null;
    target.layoutPointNo = null;

    // Removes each kept listener so that clicks no longer reach the unbound target.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;

    this.target = null;
  }
}
