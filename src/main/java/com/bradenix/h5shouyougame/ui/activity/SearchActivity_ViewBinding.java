/*
 * Wires a search screen's views into a SearchActivity. The constructor resolves each required view
 * from the source by id, stores it in the target's field, and attaches click handlers to the back,
 * cancel and delete buttons. All three handlers call the target's onViewClicked with the clicked
 * view. Those three views are also kept in private fields so unbind can detach their listeners.
 * unbind may run only once: it nulls every field it set and then drops the target.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind nulls it, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the two fields below serve the same
   * purpose.
   */
  private View view2131230851;

  private View view2131230859;

  private View view2131230866;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this description string,
    // naming both the field and the click method, is what the error message shows.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and fails in the same way if the
    // layout uses another type.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230851 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener.
    target.searchEdit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.searchHistoryRecy = finder.findRequiredViewAsType(source, R.id.search_history_recy, "field 'searchHistoryRecy'", RecyclerView.class);
    target.startLayout = finder.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    target.recySearch = finder.findRequiredViewAsType(source, R.id.recy_search, "field 'recySearch'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.searchEdit = null;
    target.btnCancel = null;
    target.gameLabel = null;
    target.btnDelete = null;
    target.searchLayout = null;
    target.searchHistoryRecy = null;
    target.startLayout = null;
    target.recySearch = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the view no
    // longer keeps the activity reachable.
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
