/*
 * Shows the points shop screen: a three-title tab strip linked to a ViewPager of shop pages, the
 * user's current shop points, and buttons that open the bill, exchange and task screens. onCreate
 * binds the views and registers for bus events, builds the tabs, then requests the points/ratio
 * data. That data is kept in data and written to tvPoint. Button clicks reach onViewClicked
 * through the view binding, and the exchange button needs both a logged-in user and loaded data.
 * Bus events either refresh the points or show a success dialog after a delay, and onDestroy
 * undoes the bus registration, tagged requests and pending messages.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.ShopPagerAdapter;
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

public class HomeShopActivity extends AppCompatActivity {
    LinearLayout btnZd;
    TextView btnDuihuan;
    TextView btnPoint;
    MagicIndicator indicator;
    ViewPager shopViewPager;
    TextView tvPoint;
    RelativeLayout btn_back;

    private static final String TAG = "HomeShopFragment";
    //标题数组
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Last points/ratio result from getPoint. It stays null until the first successful response,
     * and the exchange button does nothing while it is null.
     */
    private PointScaleBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_home_shop);
        // initView binds the view fields, and lazyLoad and getPoint's callback both use those
        // fields, so it must run first.
        initView();
        lazyLoad();
        getPoint();
    }

    /**
     * 初始化View
     */
    protected void initView() {
        // Fills every view field and attaches the button listeners; each later line that touches a
        // view field depends on this call.
        ButterKnife.bind(this);
        //实现接受广播的功能
        BusUtils.register(this);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置预加载3个页面
        shopViewPager.setOffscreenPageLimit(2);
        ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        shopViewPager.setAdapter(shopPagerAdapter);

    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        initMagicIndicator();
    }


    /**
     * Target of the debounced listeners set up by the view binding, switching on the clicked
     * view's id. Bill and exchange send a logged-out user (getUser() returning null) to
     * LoginActivity and do nothing else, while the points button has no login check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_zd:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //账单
                Intent intent = new Intent(this, BillActivity.class);
                intent.putExtra("inputType", 3);
                startActivity(intent);
                break;
            case R.id.btn_duihuan:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Ratio and points come from the getPoint response, so the exchange screen cannot
                // open before it has arrived.
                if (data == null) {
                    return;
                }
                Intent intent1 = new Intent(this, ExchangePTBActivity.class);
                // Both values arrive as strings and are converted with Integer.parseInt; for
                // example, ratio "10" and shop_point "250" become the extras bili=10 and
                // point=250.
                intent1.putExtra("bili", Integer.parseInt(data.getRatio()));
                intent1.putExtra("point", Integer.parseInt(data.getShop_point()));
                startActivity(intent1);
                break;
            case R.id.btn_point:
                //去做任务，获取积分
                startActivity(new Intent(this, IntegrationTaskActivity.class));
                break;
        }
    }

    /**
     * Posts to the points-ratio endpoint tagged with this activity, so cancelTag in onDestroy
     * drops it. It runs in onCreate and again on each Virtual_Exchange bus event, and each success
     * replaces data and the points text.
     */
    private void getPoint() {
        OkGo.<McResponse<PointScaleBean>>post(HttpCom.SHOP_PointRatio)//
                .tag(this)//
                .execute(new JsonCallback<McResponse<PointScaleBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointScaleBean>> response) {
                        data = response.body().data;
                        tvPoint.setText(data.getShop_point());
                    }

                    @Override
                    public void onError(Response<McResponse<PointScaleBean>> response) {
                        // Only failures carrying an exception are logged; data and the points text
                        // keep their previous values.
                        if (response.getException() != null) {
                            MCLog.e("获取比例失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    //初始化标题
    private void initMagicIndicator() {
        //添加标题
        titleArr.add("全部");
        titleArr.add("虚拟");
        titleArr.add("实物");
        // The tab count comes from titleArr.size(), so the titles are added first. This method
        // runs once per onCreate via lazyLoad, so the list holds exactly three entries.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                // The size is the pixel value already computed by pt2Px and is not scaled again
                // as sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
                simplePagerTitleView.setWidth(AdaptScreenUtils.pt2Px(50));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color is read through SkinCompatResources so it follows the active
                // skin, whereas the normal color comes from plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(HomeShopActivity.this, R.color.font_lan));
                // Tapping a title moves the ViewPager, and ViewPagerHelper.bind then moves the
                // indicator to match.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //设置点击后跳转到哪一页
                        shopViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed width set below (30pt converted to
                // pixels) instead of the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(30));
                linePagerIndicator.setColors(SkinCompatResources.getColor(HomeShopActivity.this, R.color.font_lan));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        //滚动ViewPager的时候，联动viewPager
        ViewPagerHelper.bind(indicator, shopViewPager);
    }

    /**
     * Delays the exchange-success dialog. BusMethod posts message 1 with a delay, and
     * handleMessage ignores any other what value.
     */
    Handler methodHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ExchangeOkDialog CKDialog = new ExchangeOkDialog(HomeShopActivity.this, R.style.MyDialogStyle);
                CKDialog.show();
            }
        }
    };

    /**
     * 兑换成功打开对话框
     */
    @BusUtils.Bus(tag = "Physical_Exchange", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod() {
        // The dialog appears 300 ms later through methodHandler, not at once; onDestroy removes
        // the message if the activity goes away first.
        methodHandler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * 做完任务刷新积分
     */
    @BusUtils.Bus(tag = "Virtual_Exchange", threadMode = BusUtils.ThreadMode.MAIN)
    public void VirtualBusMethod() {
        //刷新积分
        getPoint();
    }

    /**
     * Unregisters from the bus, cancels requests tagged with this activity so their callbacks
     * don't write into released views, and drops any pending dialog message.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除绑定
        BusUtils.unregister(this);
        OkGo.getInstance().cancelTag(this);
        methodHandler.removeCallbacksAndMessages(null);
    }
}
