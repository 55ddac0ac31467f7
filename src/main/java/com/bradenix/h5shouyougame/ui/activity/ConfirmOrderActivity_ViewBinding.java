/*
 * Wires a ConfirmOrderActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's fields. It also hooks the add-address and exchange buttons to
 * the activity's onViewClicked(View). unbind reverses this by nulling every field and detaching
 * both listeners. It may run only once per binding, and later calls throw. The binding keeps a
 * reference to the activity until unbind runs.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's btnAddAddress field so unbind can still remove the listener after
   * that field is nulled.
   */
  private View addAddressView;

  private View exchangeView;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutHaveAddress = finder.findRequiredViewAsType(source, R.id.layout_have_address, "field 'layoutHaveAddress'", RelativeLayout.class);
    // Looked up as a plain View because the same instance is both cast into the field and given a
    // click listener. The description names both uses for the error raised if the id is absent.
    View view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    addAddressView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the tapped view, so the activity must tell them
        // apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.layoutNoAddress = finder.findRequiredViewAsType(source, R.id.layout_noAddress, "field 'layoutNoAddress'", RelativeLayout.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDet = finder.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvShopPoint = finder.findRequiredViewAsType(source, R.id.tv_shop_point, "field 'tvShopPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutHaveAddress = null;
    target.btnAddAddress = null;
    target.layoutNoAddress = null;
    target.imgIcon = null;
    target.tvShopName = null;
    target.tvDet = null;
    target.tvPoint = null;
    target.tvNum = null;
    target.tvShopPoint = null;
    target.btnExchange = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the activity.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;

    this.target = null;
  }
}
