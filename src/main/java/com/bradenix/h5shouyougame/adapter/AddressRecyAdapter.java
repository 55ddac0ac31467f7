/*
 * Shows a list of AddressBean entries, one item_address row each, inside an AddressListActivity.
 * Tapping edit opens AddressEditActivity with the row's name, phone and address parts as extras.
 * Tapping delete opens a PromptDialog whose confirm listener posts to the delete endpoint and, on
 * success, asks the activity to reload via getData. setData swaps in a new list and redraws every
 * row. The dialog is kept in a field that the row listeners and the Click callbacks share.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.AddressBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.AddressEditActivity;
import com.bradenix.h5shouyougame.ui.activity.AddressListActivity;
import com.bradenix.h5shouyougame.ui.dialog.PromptDialog;

import java.util.ArrayList;

public class AddressRecyAdapter extends RecyclerView.Adapter<AddressRecyAdapter.ViewHolder> {
    private ArrayList<AddressBean> listData;
    private AddressListActivity activity;
    private PromptDialog promptDialog;

    /**
     * The list is held by reference, not copied, so getItemCount and onBindViewHolder read
     * whatever list is current.
     */
    public AddressRecyAdapter(ArrayList<AddressBean> data, AddressListActivity gameHallActivity) {
        listData = data;
        activity = gameHallActivity;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
        final AddressBean addressBean = listData.get(position);
        holder.tvName.setText(addressBean.getConsignee());
        // The address line is the region string followed directly by the detailed part with no
        // separator, so "A" and "12" show as "A12".
        holder.tvAddress.setText(addressBean.getConsignee_address()+addressBean.getDetailed_address());
        holder.tvPhone.setText(addressBean.getConsignee_phone());
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are the four separate fields, so the edit screen receives region and
                // detail apart rather than the joined text shown in the row.
                Intent intent=new Intent(activity,AddressEditActivity.class);
                intent.putExtra("name",addressBean.getConsignee());
                intent.putExtra("phone",addressBean.getConsignee_phone());
                intent.putExtra("address",addressBean.getConsignee_address());
                intent.putExtra("addressDet",addressBean.getDetailed_address());
                activity.startActivity(intent);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and stores it in the shared field, so the Click
                // callbacks dismiss the dialog most recently shown.
                promptDialog = new PromptDialog(activity, R.style.MyDialogStyle,PromptDialog.Delete,new Click());
                promptDialog.show();
            }
        });
        holder.btnMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.img_moren)
        ImageView imgMoren;
        @BindView(R.id.btn_moren)
        LinearLayout btnMoren;
        @BindView(R.id.btn_delete)
        LinearLayout btnDelete;
        @BindView(R.id.btn_edit)
        LinearLayout btnEdit;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }

    /**
     * Confirm listener handed to PromptDialog; it sends the delete request and closes the dialog
     * whether the request succeeds or fails.
     */
    class Click implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            PostRequest mc9939Request = OkGo.<McResponse<ArrayList>>post(HttpCom.USER_DELETE_ADDRESS).tag(this);
            mc9939Request.execute(new JsonCallback<McResponse<ArrayList>>() {
                @Override public void onSuccess(Response<McResponse<ArrayList>> response) {
                    ArrayList data = response.body().data;
                    // The activity's getData is what refreshes the rows; nothing is removed from
                    // listData here.
                    activity.getData();
                    promptDialog.dismiss();
                }

                @Override public void onError(Response<McResponse<ArrayList>> response) {
                    promptDialog.dismiss();
                    // The error is logged and passed to MCUtils.TS only when the response carries
                    // an exception; otherwise the dialog just closes.
                    if (response.getException() != null) {

                        MCLog.e("删除地址失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));

                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * from the new list.
     */
    public void setData(ArrayList<AddressBean> addressBeans) {
        listData = addressBeans;
        notifyDataSetChanged();
    }
}
