/*
 * Shows the shop screen: a pager of shop pages with a tab strip, the user's shop point balance,
 * and buttons for the bill, point exchange and point task screens. initView binds the view fields
 * through HomeShopFragment_ViewBinding and sets the pager adapter. lazyLoad then builds the tab
 * strip against that pager. Each onResume fetches the point ratio into data, which the exchange
 * button needs before it will open its screen.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.ShopPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.PointScaleBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.BillActivity;
import com.bradenix.h5shouyougame.ui.activity.ExchangePTBActivity;
import com.bradenix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.dialog.ExchangeOkDialog;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

public class HomeShopFragment extends BaseFragment {
    private static final String TAG = "HomeShopFragment";


    LinearLayout btnZd;
    TextView btnDuihuan;
    TextView btnPoint;
    MagicIndicator indicator;
    ViewPager shopViewPager;
    TextView tvPoint;

    /**
     * Titles read by the navigator adapter; a title's index is the page it selects, so their order
     * must match the pager's pages.
     */
    ArrayList<String>  titleArr = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG,"保存数据");
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            MCLog.e(TAG,"恢复数据"+savedInstanceState.getInt("aaa"));
        }
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroy.
        BusUtils.register(this);
        // If the adapter supplies three pages to match the three titles, a limit of 2 keeps all of
        // them created: from page 0, pages 1 and 2 are both within two positions.
        shopViewPager.setOffscreenPageLimit(2);
        ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getChildFragmentManager());
        shopViewPager.setAdapter(shopPagerAdapter);
    }

    @Override
    protected void lazyLoad() {
        initMagicIndicator();
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_shop;
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; only what ==
     * 1 opens the exchange success dialog, and other codes are ignored.
     */
    Handler methodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                new ExchangeOkDialog(getActivity(),R.style.MyDialogStyle).show();
            }
        }
    };

    /**
     * Dispatches by view id. The bill and exchange buttons send a user with no stored login to the
     * login screen first; the point task button skips that check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_zd:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), BillActivity.class);
                    intent.putExtra("inputType", 3);
                    startActivity(intent);
                }

                break;
            case R.id.btn_duihuan:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Exchange does nothing until getPoint has stored a result. Ratio and shop
                    // point are passed as ints, so both strings must hold decimal integers, or
                    // parseInt throws NumberFormatException.
                    if (data == null) return;
                    Intent intent = new Intent(getActivity(), ExchangePTBActivity.class);
                    intent.putExtra("bili", Integer.parseInt(data.getRatio()));
                    intent.putExtra("point", Integer.parseInt(data.getShop_point()));
                    startActivity(intent);
                }
                break;
            case R.id.btn_point:
                startActivity(new Intent(getActivity(), IntegrationTaskActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "进入了onResume");
        // Fetched on every resume, so the balance is reloaded from the server each time the
        // fragment comes back.
        getPoint();
    }

    private PointScaleBean data;

    //获取积分兑换比例
    private void getPoint() {
        // Posts to the point ratio endpoint, tagged with this fragment; on success the body's data
        // replaces the stored ratio and its shop point text goes into tvPoint.
        OkGo.<McResponse<PointScaleBean>>post(HttpCom.SHOP_PointRatio)
                .tag(this)
                .execute(new JsonCallback<McResponse<PointScaleBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointScaleBean>> response) {
                        data = response.body().data;
                        tvPoint.setText(data.getShop_point());
                    }

                    @Override
                    public void onError(Response<McResponse<PointScaleBean>> response) {
                        // Logs only when the failure carries an exception; the previous data and
                        // balance text stay as they were.
                        if (response.getException() != null) {
                            MCLog.e("获取比例失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * Adds the three titles, builds a navigator whose adapter draws one text tab per title and one
     * underline indicator, and binds it to the pager so tabs and pages follow each other.
     */
    private void initMagicIndicator() {
        titleArr.add("全部");
        titleArr.add("虚拟") ;
        titleArr.add("实物");
        //磁性指示器处理
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleArr.get(index));
                // Sizes are given in pt and converted to pixels, hence COMPLEX_UNIT_PX: 13 pt text
                // in a 50 pt wide slot.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
                colorTransitionPagerTitleView.setWidth(AdaptScreenUtils.pt2Px(50));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color comes from SkinCompatResources, so it follows the active
                // skin.
                colorTransitionPagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping title 2 moves the pager to page
                        // 2.
                        shopViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30 pt width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(30));
                indicator.setColors(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator so the underline tracks
        // swipes.
        ViewPagerHelper.bind(indicator, shopViewPager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
