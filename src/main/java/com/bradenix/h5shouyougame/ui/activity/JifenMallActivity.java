/*
 * Shows the points mall: a three-tab indicator over a paged shop, the user's point balance fetched
 * from the server, and buttons for bill history, points exchange and the points task list.
 * onCreate sets the layout, then initView binds the views, registers with BusUtils, attaches
 * ShopPagerAdapter, builds the tab indicator and starts the balance request. The balance response
 * is stored in data, which the exchange button needs before it can open ExchangePTBActivity. The
 * BusUtils registration made in initView is undone in onDestroy.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.PointScaleBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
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

public class JifenMallActivity extends BaseActivity {

    private static final String TAG = "HomeShopFragment";

    /**
     * Filled by JifenMallActivity_ViewBinding; null before ButterKnife.bind runs and after unbind.
     */
    LinearLayout btnZd;
    TextView btnDuihuan;
    TextView btnPoint;
    MagicIndicator indicator;
    ViewPager shopViewPager;
    TextView tvPoint;


    /**
     * Tab labels; initMagicIndicator appends to this list, so it holds three entries after the one
     * call made from initView.
     */
    ArrayList<String> titleArr = new ArrayList<>();


    /**
     * Last successful balance response; it stays null until getPoint succeeds, and the exchange
     * button does nothing while it is null.
     */
    private PointScaleBean data;

    /**
     * Shows ExchangeOkDialog when it receives a message whose what is 1; any other what is
     * ignored.
     */
    Handler methodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new ExchangeOkDialog(JifenMallActivity.this, R.style.MyDialogStyle).show();
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_home_shop);
        initView();
    }


    protected void initView() {
        // Must run after setContentView so the views exist, and before any use of shopViewPager or
        // indicator below.
        ButterKnife.bind(this);
        BusUtils.register(this);
        // ViewPager keeps up to two pages on each side of the current one alive, so with three
        // pages every page stays loaded whichever one is selected.
        shopViewPager.setOffscreenPageLimit(2);
        ShopPagerAdapter adapter = new ShopPagerAdapter(getSupportFragmentManager());
        shopViewPager.setAdapter(adapter);
        initMagicIndicator();
        getPoint();
    }


    /**
     * Single click handler for the three bound buttons, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_zd:
                // A null getUser means nobody is logged in, so the login screen opens instead of
                // the bill list.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, BillActivity.class);
                    intent.putExtra("inputType", 3);
                    startActivity(intent);
                }
                break;
            case R.id.btn_duihuan:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The ratio comes from getPoint; until that request succeeds the tap is silently
                // ignored.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(this, ExchangePTBActivity.class);
                // ratio and shop_point arrive as strings and are parsed here; for example, ratio
                // "10" and shop_point "500" start ExchangePTBActivity with bili 10 and point 500.
                intent.putExtra("bili", Integer.parseInt(data.getRatio()));
                intent.putExtra("point", Integer.parseInt(data.getShop_point()));
                startActivity(intent);
                break;
            case R.id.btn_point:
                // Unlike the other two buttons, this one opens its screen without a login check.
                startActivity(new Intent(this, IntegrationTaskActivity.class));
                break;

            default:
                break;
        }
    }


    private void getPoint() {
        // Posts to the point-ratio endpoint with the activity as the request tag, so OkGo can
        // cancel the request by that tag.
        OkGo.<McResponse<PointScaleBean>>post(HttpCom.SHOP_PointRatio)
                .tag(this)
                .execute(new JsonCallback<McResponse<PointScaleBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointScaleBean>> response) {
                        // Keeps the whole bean for the exchange button and shows shop_point as the
                        // balance text.
                        data = response.body().data;
                        tvPoint.setText(data.getShop_point());
                    }

                    @Override
                    public void onError(Response<McResponse<PointScaleBean>> response) {
                        // Logs only when the failure carries an exception; the balance text keeps
                        // whatever the layout set.
                        if (response.getException() != null) {
                            MCLog.e("获取比例失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    private void initMagicIndicator() {

        // Tab order must match the page order in ShopPagerAdapter, since a title click selects the
        // page at the same index.
        titleArr.add("全部");
        titleArr.add("虚拟");
        titleArr.add("实物");

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors
                // while the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleArr.get(index));
                // Sizes are given in pt and converted to pixels by AdaptScreenUtils, hence
                // COMPLEX_UNIT_PX.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
                simplePagerTitleView.setWidth(AdaptScreenUtils.pt2Px(50));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color goes through SkinCompatResources so it follows the active
                // skin, while the normal color is read straight from resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(JifenMallActivity.this, R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping the second title selects
                        // page 1.
                        shopViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30pt width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(30));
                indicator.setColors(SkinCompatResources.getColor(JifenMallActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Keeps the indicator's selection and underline position in step with the pager's
        // scrolling.
        ViewPagerHelper.bind(indicator, shopViewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops holding this activity.
        BusUtils.unregister(this);
    }

}
