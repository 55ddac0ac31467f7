/*
 * Lists point-shop orders (PointRecordBean) in a RecyclerView with two row layouts, chosen by
 * goods type. getItemViewType maps good_type 1 to view type 1 and every other value to 2.
 * onCreateViewHolder builds a ViewHolder on item_shop_order_xn for type 2 and a TypeViewHolder on
 * item_shop_order_sw otherwise. onBindViewHolder casts by the same view type, so these three
 * methods must stay in step. Type 1 rows show a shipping address; type 2 rows show a redemption
 * code with a button that copies it to the clipboard.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.PointRecordBean;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

public class ShopOrderRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the clipboard service and as the toast context.
     */
    private Activity activity;
    /**
     * Backing list, kept by reference as passed in.
     */
    private ArrayList<PointRecordBean> listData;
    public  ShopOrderRecyAdapter(ArrayList<PointRecordBean> data,Activity gameHallActivity){
        this.listData=data;
        this.activity=gameHallActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // 然后将创建的布局初始化给Holder。
        if(viewType==2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_xn, parent, false);
            holder = new  ShopOrderRecyAdapter.ViewHolder(view);

        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order_sw, parent, false);
            holder = new  ShopOrderRecyAdapter.TypeViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PointRecordBean pointRecordBean = listData.get(position);
        // Recomputes the view type for the same position, so the cast matches the holder class
        // that onCreateViewHolder made.
        if (getItemViewType(position) == 1) {
            TypeViewHolder typeViewHolder = (ShopOrderRecyAdapter.TypeViewHolder) holder;
            // The address line puts nickname, phone and address after the "收货地址：" (shipping
            // address) prefix, joined by commas, as in "收货地址：name,phone,address".
            typeViewHolder.tvAddress.setText("收货地址："+pointRecordBean.getNickname()+","+pointRecordBean.getPhone()+","+pointRecordBean.getAddress());
            typeViewHolder.tvShopName.setText(pointRecordBean.getGood_name());
            // create_time goes through MCUtils.getTimestamp as a yyyy-MM-dd date after the "下单时间："
            // (order time) prefix. Both layouts use this same line.
            typeViewHolder.tvTime.setText("下单时间："+MCUtils.getTimestamp(pointRecordBean.getCreate_time(), "yyyy-MM-dd"));
            Glide.with(MCUtils.con).load(pointRecordBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(typeViewHolder.imgIcon);

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The code appears after the "兑换码：" (redemption code) prefix. The copy listener is set
            // again on each bind, so a reused holder copies the current row's code.
            viewHolder.tvCode.setText("兑换码："+pointRecordBean.getGood_key());
            viewHolder.tvShopName.setText(pointRecordBean.getGood_name());
            viewHolder.tvTime.setText("下单时间："+MCUtils.getTimestamp(pointRecordBean.getCreate_time(), "yyyy-MM-dd"));
            Glide.with(MCUtils.con).load(pointRecordBean.getCover()).apply(GlideUtils.getInstance().getApply()).into(viewHolder.imgIcon);
            viewHolder.btnCopy.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty treats null and "" alike, so either gives the "复制失败，兑换码为空"
                    // (copy failed, code empty) toast and nothing is copied.
                    if (!TextUtils.isEmpty(pointRecordBean.getGood_key())){
                        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the code on the system clipboard as plain text under the label
                        // "Label", then shows "复制成功" (copied).
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", pointRecordBean.getGood_key()));
                        ToastUtils.showShortToast(activity,"复制成功");
                    }else{
                        ToastUtils.showShortToast(activity,"复制失败，兑换码为空");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {


        // good_type 1 returns 1 (address layout). Any other value, for example 2 or 0, returns 2
        // (code layout).
        if (listData.get(position).getGood_type()== 1 ) {
            return 1;
        } else {
            return 2;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code)
        TextView tvCode;

        /**
         * Whole row view, kept on the holder.
         */
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view=itemView;
            // Rounded corners are set after ButterKnife.bind has filled imgIcon, which is null
            // before that.
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * Holder for good_type 1 orders. It has an address field in place of the code and copy button.
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        private final View view;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view=itemView;
            // Same corner radius as ViewHolder, so both row kinds have matching icons.
            imgIcon.setCornerRadius(9);
        }
    }



}
