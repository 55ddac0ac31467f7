/*
 * Title bar that shows either two tabs (H5 and SY) with back, download and search buttons, or,
 * when MCUtils.gameType is "1" or "2", a plain title or a search bar instead. The constructor
 * inflates the layout into the view itself and binds its children with ButterKnife. Tab clicks go
 * through SyOrH5, which restyles both tabs, stores the choice in isSY and tells the
 * SyOrH5BtnInterface listener. The choice is kept across recreation through the saved-state
 * Bundle. Button clicks start activities from, or finish, the Activity handed in by setActivity or
 * setActivityOnGame.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.MyGameActivity;
import com.bradenix.h5shouyougame.ui.activity.SearchActivity;

import skin.support.content.res.SkinCompatResources;

public class BtnTtitleView extends LinearLayout {

    @BindView(R.id.btn_down)
    RelativeLayout btnDown;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_h5)
    TextView btnH5;
    @BindView(R.id.btn_sy)
    TextView btnSy;
    @BindView(R.id.btn_sreach)
    RelativeLayout btnSreach;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.layout_sreach)
    RelativeLayout layoutSreach;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    private final View view;
    private final Context context;
    private Activity activity;
    private SyOrH5BtnInterface btnInterface;
    /**
     * Which tab is selected: true for SY, false for H5. Only SyOrH5 and SyOrH5View change it, and
     * it is written into the saved state.
     */
    private boolean isSY = false;

    public BtnTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches view_btn_title under this LinearLayout, so the
        // returned view is this view itself and ButterKnife finds the ids below it.
        view = LayoutInflater.from(context).inflate(R.layout.view_btn_title, this);
        ButterKnife.bind(this, view);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent state is wrapped in a Bundle together with isSY, under the keys "isSY" and
        // "state" that onRestoreInstanceState reads back.
        Parcelable superState = super.onSaveInstanceState();
        Bundle ss = new Bundle();
        ss.putBoolean("isSY", isSY);
        ss.putParcelable("state", superState);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state != null) {
            // The cast holds for state produced by onSaveInstanceState above. SyOrH5 is used
            // rather than SyOrH5View, so restoring also notifies the listener, which must
            // therefore be set before the state is restored.
            Bundle ss = (Bundle) state;
            SyOrH5(ss.getBoolean("isSY"));
            super.onRestoreInstanceState(ss.getParcelable("state"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        // Only for gameType "1" or "2" does the title replace the tab row. For other types the
        // call leaves the view unchanged and the title is not shown.
        if (MCUtils.gameType.equals("1") || MCUtils.gameType.equals("2")) {
            tvTitle.setVisibility(VISIBLE);
            layoutBtn.setVisibility(GONE);
            tvTitle.setText(title);
        }
    }

    public void setActivityOnGame(Activity activity) {
        this.activity = activity;
        // For the same two game types the search bar replaces the whole tab layout. The activity
        // is stored in every case for click handling.
        if (MCUtils.gameType.equals("1") || MCUtils.gameType.equals("2")) {
            layoutSreach.setVisibility(VISIBLE);
            layoutAll.setVisibility(GONE);
        }
    }

    /**
     * Both search ids open SearchActivity. Every branch uses activity, so setActivity or
     * setActivityOnGame has to be called before the user can click.
     */
    @OnClick({R.id.btn_down, R.id.btn_back, R.id.btn_h5, R.id.btn_sy, R.id.btn_sreach, R.id.layout_sreach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sreach:
            case R.id.btn_sreach:
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.btn_down:
                Intent intent = new Intent(activity, MyGameActivity.class);
                // MyGameActivity receives 1 as the extra "pos".
                intent.putExtra("pos", 1);
                activity.startActivity(intent);
                break;
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.btn_h5:
                SyOrH5(false);
                break;
            case R.id.btn_sy:
                SyOrH5(true);
                break;
        }
    }

    /**
     * Swaps the back button for the download button.
     */
    public void ShowDowm() {
        btnDown.setVisibility(VISIBLE);
        btnBack.setVisibility(GONE);
    }

    public void setBackHide() {
        btnBack.setVisibility(GONE);
    }

    public void setSearchHide() {
        btnSreach.setVisibility(GONE);
    }

    public void setListener(SyOrH5BtnInterface listener) {
        btnInterface = listener;
    }

    /**
     * The selected tab gets the table_tv_bg background and the skin's font_lan color, and the
     * other tab loses its background and turns white. For example, isSy true highlights btnSy and
     * sends true to SyOrH5BtnSwitch. The listener is called on every call, even when that tab was
     * already selected.
     */
    private void SyOrH5(boolean isSy) {
        isSY = isSy;
        if (isSy) {
            btnH5.setBackground(null);
            btnSy.setBackgroundResource(R.mipmap.table_tv_bg);

            btnH5.setTextColor(getResources().getColor(R.color.white));
            btnSy.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
            btnInterface.SyOrH5BtnSwitch(true);
        } else {
            btnH5.setBackgroundResource(R.mipmap.table_tv_bg);
            btnSy.setBackground(null);
            btnH5.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
            btnSy.setTextColor(getResources().getColor(R.color.white));
            btnInterface.SyOrH5BtnSwitch(false);
        }
    }

    /**
     * Does the same restyling and isSY update as SyOrH5 but does not call the listener, so outside
     * code can sync the tabs without the switch being reported back.
     */
    public void SyOrH5View(boolean isSy) {
        isSY = isSy;
        if (isSy) {
            btnH5.setBackground(null);
            btnSy.setBackgroundResource(R.mipmap.table_tv_bg);

            btnH5.setTextColor(getResources().getColor(R.color.white));
            btnSy.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
        } else {
            btnH5.setBackgroundResource(R.mipmap.table_tv_bg);
            btnSy.setBackground(null);
            btnH5.setTextColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
            btnSy.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
