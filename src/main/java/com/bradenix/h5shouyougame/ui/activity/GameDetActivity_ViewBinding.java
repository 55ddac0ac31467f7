/*
 * Connects GameDetActivity's view fields and click handling to its inflated layout, and later
 * undoes that connection. The constructor looks up each required view by id through the Finder,
 * casts it, and stores it into the activity. For twelve clickable views it also installs a
 * debouncing listener that forwards to the activity's single onViewClicked method, and keeps the
 * view in a private field. unbind clears the activity's fields, detaches those listeners through
 * the kept views, then drops the target, so the constructor must run first and unbind at most
 * once.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.FlikerProgressBar;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

/**
 * T is bounded by GameDetActivity so the binding can assign that activity's view fields directly;
 * those fields must therefore be non-private and reachable from this package.
 */
public class GameDetActivity_ViewBinding<T extends GameDetActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;
    /**
     * Each of these twelve fields keeps one clickable view so unbind can still remove its listener
     * after the matching activity field has been set to null.
     */
    private View btnBackView;
    private View btnDownView;
    private View gameProgressbarView;


    private View btnCollectView;


    private View btnShareView;


    private View btnTellView;


    private View btnLookMoreView;


    private View btnLookMoreActView;


    private View btnLookMoreGiftView;
    private View btnLookMoreFanliView;
    private View btnDownWeiduanView;
    private View gameProgressbarMuchView;

    /**
     * Every id below must resolve in source; a missing view makes the required lookup fail with
     * the quoted description naming the field and method. Binding stops at that point, so fields
     * assigned before the failure stay set and later ones stay null.
     */
    public GameDetActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for each clickable lookup; views that only need a field go through
        // findRequiredViewAsType in one step instead.
        View view;
        // Clickable views are found untyped first and then castView checks the type for the field;
        // the untyped View is what receives the listener and is kept for unbind.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // fast double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, here always the one stored just above; every listener
                // calls the same onViewClicked, which has to tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        // btnDown is cast to LinearLayout, so the layout element under this id must be that type
        // or castView fails with the field description.
        view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'", LinearLayout.class);
        btnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is both a field and a click target, so taps on it reach the same
        // onViewClicked as the buttons.
        view = finder.findRequiredView(source, R.id.game_progressbar, "field 'gameProgressbar' and method 'onViewClicked'");
        target.gameProgressbar = finder.castView(view, R.id.game_progressbar, "field 'gameProgressbar'", FlikerProgressBar.class);
        gameProgressbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a handler are found and type-checked in one call and are not kept here,
        // since unbind only has to clear the activity field for them.
        target.imgCollect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'", LinearLayout.class);
        btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_tell, "field 'btnTell' and method 'onViewClicked'");
        target.btnTell = finder.castView(view, R.id.btn_tell, "field 'btnTell'", RelativeLayout.class);
        btnTellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The element under img_game must be a NiceImageView; a plain ImageView under this id
        // would fail the type check.
        target.imgGame = finder.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
        target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
        target.gameInfoHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
        target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMore, "field 'btnLookMore' and method 'onViewClicked'");
        target.btnLookMore = finder.castView(view, R.id.btn_lookMore, "field 'btnLookMore'", RelativeLayout.class);
        btnLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyAct = finder.findRequiredViewAsType(source, R.id.recy_act, "field 'recyAct'", RecyclerView.class);
        target.imgJiantou2 = finder.findRequiredViewAsType(source, R.id.img_jiantou2, "field 'imgJiantou2'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreAct, "field 'btnLookMoreAct' and method 'onViewClicked'");
        target.btnLookMoreAct = finder.castView(view, R.id.btn_lookMoreAct, "field 'btnLookMoreAct'", RelativeLayout.class);
        btnLookMoreActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutFuli = finder.findRequiredViewAsType(source, R.id.layout_fuli, "field 'layoutFuli'", LinearLayout.class);
        target.recyOpenserver = finder.findRequiredViewAsType(source, R.id.recy_openserver, "field 'recyOpenserver'", RecyclerView.class);
        target.layoutOpenserver = finder.findRequiredViewAsType(source, R.id.layout_openserver, "field 'layoutOpenserver'", LinearLayout.class);
        target.recyGameGift = finder.findRequiredViewAsType(source, R.id.recy_game_gift, "field 'recyGameGift'", RecyclerView.class);
        target.imgJiantou3 = finder.findRequiredViewAsType(source, R.id.img_jiantou3, "field 'imgJiantou3'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreGift, "field 'btnLookMoreGift' and method 'onViewClicked'");
        target.btnLookMoreGift = finder.castView(view, R.id.btn_lookMoreGift, "field 'btnLookMoreGift'", RelativeLayout.class);
        btnLookMoreGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutGameGift = finder.findRequiredViewAsType(source, R.id.layout_game_gift, "field 'layoutGameGift'", LinearLayout.class);
        target.recyUlike = finder.findRequiredViewAsType(source, R.id.recy_ulike, "field 'recyUlike'", RecyclerView.class);
        target.layoutULike = finder.findRequiredViewAsType(source, R.id.layout_uLike, "field 'layoutULike'", LinearLayout.class);
        target.tvGonggao = finder.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
        target.tvLookMore = finder.findRequiredViewAsType(source, R.id.tv_lookMore, "field 'tvLookMore'", TextView.class);
        target.tvLookMoreAct = finder.findRequiredViewAsType(source, R.id.tv_lookMoreAct, "field 'tvLookMoreAct'", TextView.class);
        target.tvLookMoreGift = finder.findRequiredViewAsType(source, R.id.tv_lookMoreGift, "field 'tvLookMoreGift'", TextView.class);
        target.tvGameCon = finder.findRequiredViewAsType(source, R.id.tv_game_con, "field 'tvGameCon'", TextView.class);
        target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LinearLayout.class);


        // All five label ids, tv_label_1 through tv_label_5, must exist in the layout, since each
        // lookup is required.
        target.tvLable1 = finder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLable1'", TextView.class);
        target.tvLable2 = finder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLable2'", TextView.class);
        target.tvLable3 = finder.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tvLable3'", TextView.class);
        target.tvLable4 = finder.findRequiredViewAsType(source, R.id.tv_label_4, "field 'tvLable4'", TextView.class);
        target.tvLable5 = finder.findRequiredViewAsType(source, R.id.tv_label_5, "field 'tvLable5'", TextView.class);
        target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The field tvDownHint is filled from the id btn_down_hint, so the field name and the id
        // differ and both appear in this lookup and its description.
        target.tvDownHint = finder.findRequiredViewAsType(source, R.id.btn_down_hint, "field 'tvDownHint'", TextView.class);
        target.layouFanli = finder.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layouFanli'", LinearLayout.class);
        target.tvFanliMsg = finder.findRequiredViewAsType(source, R.id.tv_fanli_msg, "field 'tvFanliMsg'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli' and method 'onViewClicked'");
        target.btnLookMoreFanli = finder.castView(view, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli'", RelativeLayout.class);
        btnLookMoreFanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLookMoreFanli = finder.findRequiredViewAsType(source, R.id.tv_lookMoreFanli, "field 'tvLookMoreFanli'", TextView.class);
        target.imgJiantouFanli = finder.findRequiredViewAsType(source, R.id.img_jiantouFanli, "field 'imgJiantouFanli'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_down_weiduan, "field 'btnDownWeiduan' and method 'onViewClicked'");
        // btnDownWeiduan is typed as a TextView, unlike the layout-typed buttons, so the layout
        // must declare a TextView or subclass under this id.
        target.btnDownWeiduan = finder.castView(view, R.id.btn_down_weiduan, "field 'btnDownWeiduan'", TextView.class);
        btnDownWeiduanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLayoutDown = finder.findRequiredViewAsType(source, R.id.ll_layout_down, "field 'llLayoutDown'", LinearLayout.class);
        target.game_detail_down = finder.findRequiredViewAsType(source, R.id.game_detail_down, "field 'game_detail_down'", RelativeLayout.class);
        // A second FlikerProgressBar with its own id is bound and made clickable like the first;
        // both forward to onViewClicked.
        view = finder.findRequiredView(source, R.id.game_progressbar_much, "field 'gameProgressbarMuch' and method 'onViewClicked'");
        target.gameProgressbarMuch = finder.castView(view, R.id.game_progressbar_much, "field 'gameProgressbarMuch'", FlikerProgressBar.class);
        gameProgressbarMuchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // As the last lookup, game_detail_main is bound only if every earlier view was found.
        target.game_detail_main = finder.findRequiredViewAsType(source, R.id.game_detail_main, "field 'game_detail_main'", RelativeLayout.class);
    }

    /**
     * Releases every reference the constructor took so the views can be collected; after it
     * returns, the activity's bound fields are null and any later use of them fails.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // The guard turns a second unbind into an IllegalStateException instead of a
        // NullPointerException on the first field access.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor set is cleared, including the clickable ones, whose views
        // stay reachable only through this binding's private fields until the block below.
        target.btnBack = null;
        target.btnDown = null;
        target.gameProgressbar = null;
        target.imgCollect = null;
        target.tvCollect = null;
        target.btnCollect = null;
        target.imgShare = null;
        target.tvShare = null;
        target.btnShare = null;
        target.tvGameName = null;
        target.tvType = null;
        target.tvSize = null;
        target.btnTell = null;
        target.imgGame = null;
        target.gameInfoImagesLayout = null;
        target.gameInfoHorizontalScrollView = null;
        target.imgJiantou = null;
        target.btnLookMore = null;
        target.recyAct = null;
        target.imgJiantou2 = null;
        target.btnLookMoreAct = null;
        target.layoutFuli = null;
        target.recyOpenserver = null;
        target.layoutOpenserver = null;
        target.recyGameGift = null;
        target.imgJiantou3 = null;
        target.btnLookMoreGift = null;
        target.layoutGameGift = null;
        target.recyUlike = null;
        target.layoutULike = null;
        target.tvGonggao = null;
        target.tvLookMore = null;
        target.tvLookMoreAct = null;
        target.tvLookMoreGift = null;
        target.tvGameCon = null;
        target.gameLabel = null;

        target.tvLable1 = null;
        target.tvLable2 = null;
        target.tvLable3 = null;
        target.tvLable4 = null;
        target.tvLable5 = null;
        target.nestedScrollView = null;
        target.tvTitle = null;
        target.tvDownHint = null;
        target.layouFanli = null;
        target.tvFanliMsg = null;
        target.btnLookMoreFanli = null;
        target.tvLookMoreFanli = null;
        target.imgJiantouFanli = null;
        target.btnDownWeiduan = null;
        target.llLayoutDown = null;
        target.game_detail_down = null;
        target.gameProgressbarMuch = null;
        target.game_detail_main = null;

        // Listeners are removed through the kept views because the activity fields were already
        // nulled above; clearing them stops a view that outlives the binding from calling back
        // into the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnDownView.setOnClickListener(null);
        btnDownView = null;
        gameProgressbarView.setOnClickListener(null);
        gameProgressbarView = null;
        btnCollectView.setOnClickListener(null);
        btnCollectView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnTellView.setOnClickListener(null);
        btnTellView = null;
        btnLookMoreView.setOnClickListener(null);
        btnLookMoreView = null;
        btnLookMoreActView.setOnClickListener(null);
        btnLookMoreActView = null;
        btnLookMoreGiftView.setOnClickListener(null);
        btnLookMoreGiftView = null;
        btnLookMoreFanliView.setOnClickListener(null);
        btnLookMoreFanliView = null;
        btnDownWeiduanView.setOnClickListener(null);
        btnDownWeiduanView = null;
        gameProgressbarMuchView.setOnClickListener(null);
        gameProgressbarMuchView = null;


        // Clearing target last marks the binding as spent for the guard at the top.
        this.target = null;
    }
}
