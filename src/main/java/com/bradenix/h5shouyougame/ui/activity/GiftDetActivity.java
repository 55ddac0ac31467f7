/*
 * Shows the details of one gift package, taken from the intent extras and a server request, and
 * handles its five buttons. onCreate binds the views, sets up the other-gifts list and the labels,
 * then calls getData, which fills the views and stores the result in data. The download, claim and
 * micro-client clicks read data and do nothing until it has arrived. ReceiveGift updates data
 * after a successful claim, and onResume reloads the details once if the user logs in while this
 * screen is open, tracked by isLogin.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GiftDetRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.GiftDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 礼包详情
 * */
public class GiftDetActivity extends BaseActivity {

    /**
     * These view fields are set by GiftDetActivity_ViewBinding from the layout ids and set back to
     * null by its unbind, so they can only be used between bind and unbind.
     */
    RelativeLayout btnBack;
    TextView btnMyPack;
    TextView btnDown;
    NiceImageView imgGift;
    TextView tvGiftName;
    TextView btnLingqu;
    TextView tvTime;
    TextView tvCon;
    TextView tvShuoming;
    RecyclerView recyGift;
    TextView tvTitle;
    TextView tvShengyu;
    TextView tvZong;
    NestedScrollView viewNestedScrollView;
    LinearLayout layoutOtherGift;
    TextView tvDownHint;
    TextView btnDownWeiduan;
    LinearLayout libao_detail_down;

    /**
     * gift_id is posted with both requests; gift_version decides the download button's behaviour,
     * where "3" means an H5 game, and is passed to the adapter; onCreate overwrites the "0"
     * default with the intent extra.
     */
    private String gift_id, gift_version = "0";
    /**
     * Stays null until the first successful getData; the click handlers check for this and return
     * early.
     */
    private GiftDetBean data;
    private GiftDetRecyAdapter giftDetRecyAdapter;
    /**
     * This same instance is given to giftDetRecyAdapter and refilled in place, so
     * notifyDataSetChanged is enough for the adapter to see new items.
     */
    ArrayList<GiftDetBean.OtherGiftBean> list = new ArrayList();
    int distance;
    /**
     * Records whether a user existed at the last load, so onResume can reload exactly once after a
     * login started from this screen.
     */
    private boolean isLogin = false;  //是否登录
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        // Must run before any view field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        // 接收传参
        gift_id = getIntent().getStringExtra("gift_id");
        String gift_name = getIntent().getStringExtra("gift_name");
        // The caller must supply gift_version, since it is compared with equals here and in
        // onViewClicked.
        gift_version = getIntent().getStringExtra("gift_version");

        imgGift.setCornerRadius(9);
        tvTitle.setText(gift_name);

        giftDetRecyAdapter = new GiftDetRecyAdapter(list, this, gift_version);
        recyGift.setAdapter(giftDetRecyAdapter);
        // Hidden until getData receives at least one other gift.
        layoutOtherGift.setVisibility(View.GONE);

        // H5 游戏
        if (gift_version.equals("3")) btnDown.setText("开始游戏");
        else btnDown.setText("下载游戏");

        // 滑动监听，暂无处理
        viewNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        // Takes a snapshot of the login state before the first fetch; onResume compares against
        // it.
        if(SQLiteDbHelper.getUser() != null){
            isLogin = true;
        }
        // The request is asynchronous, so onCreate carries on and the views fill in only when the
        // response arrives.
        getData();
        /**
         * 如果审核未通过则下载游戏隐藏
         */
        if (!MCUtils.isShenhePass()){
            libao_detail_down.setVisibility(View.GONE);
            //重新定位详情
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)viewNestedScrollView.getLayoutParams();
            params.setMargins(0, SizeUtils.dp2px(44),0,0);
            viewNestedScrollView.setLayoutParams(params);
        }
    }

    //获取礼包详情
    private void getData() {

        // tag(this) ties the request to this activity, so it can be cancelled by that tag.
        OkGo.<McResponse<GiftDetBean>>post(HttpCom.GIFT_DET)
                .tag(this)
                .params("gift_id", gift_id)
                .execute(new JsonCallback<McResponse<GiftDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftDetBean>> response) {
                        // Replaces any earlier result, so the click handlers always act on the
                        // latest details.
                        data = response.body().data;

                        // 加载礼包图标
                        Glide.with(MCUtils.con).load(data.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGift);
                        tvGiftName.setText(data.getGiftbag_name());
                        tvShengyu.setText("" + data.getNovice_surplus());
                        tvZong.setText("/" + data.getNovice_all());

                        // An end time of "0" means no expiry: the text becomes "有效期：<start>至永久"
                        // instead of a second formatted date.
                        tvTime.setText("有效期：" + MCUtils.getTimestamp(data.getStart_time(), "yyyy-MM-dd HH:mm:ss")
                                + "至" + (data.getEnd_time().equals("0") ? "永久" : MCUtils.getTimestamp(data.getEnd_time(), "yyyy-MM-dd HH:mm:ss")));
                        tvCon.setText(data.getDesribe());
                        tvShuoming.setText(data.getDigest());

                        // 获取领取状态
                        if (data.getReceived() == 0) {
                            btnLingqu.setText("领取");
                        } else {
                            btnLingqu.setText("复制");
                        }

                        // The download hint replaces the button only for non-H5 games (sdk_version
                        // not "3") whose xia_status is 0; the micro-client button is only changed
                        // in the else branch, so in the hint branch it keeps its earlier
                        // visibility.
                        if (!data.getSdk_version().equals("3") && data.getXia_status() == 0) {
                            tvDownHint.setVisibility(View.VISIBLE);
                            btnDown.setVisibility(View.GONE);
                        } else {
                            tvDownHint.setVisibility(View.GONE);
                            btnDown.setVisibility(View.VISIBLE);

                            if (data.getMicro() == 1) {
                                btnDownWeiduan.setVisibility(View.VISIBLE);
                            } else {
                                btnDownWeiduan.setVisibility(View.GONE);
                            }

                        }

                        List<GiftDetBean.OtherGiftBean> otherGift = data.getOtherGift();
                        // An absent or empty list returns early, leaving the other-gifts section
                        // and list as they were.
                        if (otherGift == null || otherGift.size() == 0) return;
                        else {
                            layoutOtherGift.setVisibility(View.VISIBLE);
                            // 重新加载时避免重复
                            list.clear();
                            list.addAll(otherGift);
                            giftDetRecyAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GiftDetBean>> response) {
                        // Only failures that carry an exception are logged, and the user sees
                        // nothing.
                        if (response.getException() != null)
                            MCLog.e("获取礼包详情失败", MCUtils.getErrorString(response));
                    }
                });

    }

    /**
     * Called by the ViewBinding's listeners for the five clickable views and dispatched by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_my_pack:
                // Checks the stored user on every click rather than isLogin, so it reflects the
                // current login.
                if (SQLiteDbHelper.getUser() == null)
                    startActivity(new Intent(this, LoginActivity.class));
                else
                    startActivity(new Intent(this, MyGiftActivity.class));
                break;
            case R.id.btn_down:
                //下载游戏
                if (data == null) return;
                // For an H5 gift the user must be logged in and play_url must not be null, empty
                // or the literal "null"; for any other gift it opens GameDetActivity by game_id,
                // with no login needed.
                if(gift_version.equals("3")){
                    if (SQLiteDbHelper.getUser() == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                    }else{
                        if(data.getPlay_url() != null && !data.getPlay_url().equals("") && !data.getPlay_url().equals("null"))
                            MCUtils.openWeb(this, data.getPlay_url(),false,true,true,false);
                        else MCLog.e("H5游戏链接","游戏链接为空");
                    }
                    //android原生游戏
                }else{
                    Intent intent = new Intent(this, GameDetActivity.class);
                    intent.putExtra("game_id",data.getGame_id());
                    startActivity(intent);
                }

                break;
            case R.id.btn_lingqu:
                // 领取
                if (data == null) return;
                // After ReceiveGift succeeds, received becomes 1, so a second tap copies the code
                // instead of claiming again.
                if (data.getReceived() == 0) {
                    ReceiveGift();
                } else {
                    //复制
                    MCUtils.copy(data.getNovice());
                    MCUtils.TS("复制成功");
                }
                break;
            case R.id.btn_down_weiduan:
                //微端外链
                if (data == null) return;
                MCUtils.toBrowser(this, data.getMicro_url());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the user goes from logged out to logged in; isLogin is set first so
        // later resumes don't fetch again.
        if(SQLiteDbHelper.getUser() != null && !isLogin){
            isLogin = true;
            getData();
        }
    }

    // 领取礼包
    private void ReceiveGift() {
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The response's data string is the claimed code, which is shown in the dialog and kept
        // for copying.
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", gift_id)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {

                        String novice = response.body().data;
                        // Sets the static flag in MCUtils, which outlives this activity.
                        MCUtils.otherPagerReceived = true;
                        // Updates the cached details so the button label and the next click match
                        // the claimed state without a reload.
                        data.setReceived(1);
                        data.setNovice(novice);
                        // Only the displayed count is lowered: a surplus of 10 shows 9, while
                        // data's novice_surplus stays 10.
                        tvShengyu.setText((data.getNovice_surplus() - 1) + "");
                        // 弹框  显示激活码
                        new ReceiveGiftDialog(GiftDetActivity.this, R.style.MyDialogStyle, novice).show();
                        btnLingqu.setText("复制");
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // The same error text is logged and shown as a toast.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

}
