/*
 * Connects ExchangePTBActivity's fields to layout views by resource id and routes taps on the
 * exchange button to onViewClicked(), which takes no view. unbind clears those fields, detaches
 * the listener and releases the activity. A second call throws IllegalStateException.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ExchangePTBActivity_ViewBinding<T extends ExchangePTBActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener after the activity's btnExchange field has been
   * nulled.
   */
  private View exchangeView;

  public ExchangePTBActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvAvailablePoint = finder.findRequiredViewAsType(source, R.id.tv_Available_point, "field 'tvAvailablePoint'", TextView.class);
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvConsumePoint = finder.findRequiredViewAsType(source, R.id.tv_consume_point, "field 'tvConsumePoint'", TextView.class);
    View view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    exchangeView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap does not start two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvAvailablePoint = null;
    target.tvBili = null;
    target.editNum = null;
    target.tvConsumePoint = null;
    target.btnExchange = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;

    this.target = null;
  }
}
