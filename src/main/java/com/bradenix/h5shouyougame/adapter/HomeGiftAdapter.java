/*
 * Feeds an expandable list of games, each a group row with icon, name and gift count, whose
 * children are that game's gift packs. Each HomeGiftBean carries two flags: isGroupExpand only
 * picks the group arrow, while isExpand, toggled from the last child's more row, decides in
 * getChildrenCount whether more than three children are listed. Child rows claim a gift through
 * ReceiveGift, copy an already claimed code, or open the gift detail screen; changes are written
 * into the beans and shown with notifyDataSetChanged.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.HomeGiftBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GiftDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.dialog.ReceiveGiftDialog;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeGiftAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference from the caller; group positions index straight into it, and clicks and
     * claim responses change its beans in place.
     */
    private final ArrayList<HomeGiftBean> homeGiftBeans;
    private final Activity context;

    public HomeGiftAdapter(Activity context, ArrayList<HomeGiftBean> homeGiftBeans) {
        this.context = context;
        this.homeGiftBeans = homeGiftBeans;
    }

    @Override
    public int getGroupCount() {
        return homeGiftBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        // For example 5 gifts give 3 rows while isExpand is false and 5 once it is true; 2 gifts
        // give 2 rows either way, an empty list none.
        int size = homeGiftBean.getGblist().size();
        // Collapsed groups show only the first 3 gifts
        if (size > 3) {
            if (homeGiftBean.isExpand) {
                return size;
            } else {
                return 3;
            }
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Rows are recycled: a view is inflated only when none is offered, otherwise the holder
        // stored in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        // Loads with the context held in MCUtils.con and the shared request options from
        // GlideUtils, into the rounded icon view.
        Glide.with(MCUtils.con).load(homeGiftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgGift);
        holder.tvGameName.setText(homeGiftBean.getGame_name());
        holder.tvGiftNum.setText(homeGiftBean.getGblist().size() + "");
        // The arrow follows isGroupExpand, which this adapter reads but never changes; the
        // isExpanded argument is ignored.
        if (homeGiftBean.isGroupExpand) {
            holder.imgJiantou.setBackgroundResource(R.mipmap.gift_ico_arrow1);
        } else {
            holder.imgJiantou.setBackgroundResource(R.mipmap.gift_ico_arrow2);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Binds one gift pack; because convertView may have shown another gift, every listener and the
     * more row's visibility are set again on each call.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gift_child, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        HomeGiftBean homeGiftBean = homeGiftBeans.get(groupPosition);
        List<HomeGiftBean.GblistBean> gblist = homeGiftBean.getGblist();
        HomeGiftBean.GblistBean gblistBean = gblist.get(childPosition);

        holder.tvGameName.setText(gblistBean.getGiftbag_name());
        holder.tvShengyu.setText("剩余：" + gblistBean.getNovice_surplus());
        holder.tvJieshao.setText(gblistBean.getDesribe());
        // Shown only on the last row, this toggles isExpand and refreshes, so getChildrenCount
        // switches between three rows and the full list.
        holder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeGiftBean.isExpand) {
                    homeGiftBean.isExpand = false;
                } else {
                    homeGiftBean.isExpand = true;
                }
                notifyDataSetChanged();
            }
        });
        // received 0 means not yet claimed and shows the claim label; any other value shows the
        // copy label.
        if (gblistBean.getReceived() == 0) {
            holder.btnReceive.setText("领取");
        } else {
            holder.btnReceive.setText("复制");
        }
        holder.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gblistBean.getReceived() == 0) {
                    ReceiveGift(gblistBean);
                } else {
                    MCUtils.copy(gblistBean.getNovice());
                    MCUtils.TS("复制成功");
                }
            }
        });
        // Tapping the row outside its buttons opens the detail screen with the gift's id, name and
        // version as extras.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftDetActivity.class);
                intent.putExtra("gift_id", gblistBean.getGift_id());
                intent.putExtra("gift_name",gblistBean.getGiftbag_name());
                intent.putExtra("gift_version", gblistBean.getGiftbag_version());
                context.startActivity(intent);
            }
        });
        // Hidden first because a recycled view may arrive with the more row shown; only the last
        // child can turn it back on.
        holder.layoutMore.setVisibility(View.GONE);
        if (isLastChild) {
            // Uses the full list size, so over three gifts show the more row on row 3 when
            // collapsed and on the final row when expanded.
            if (gblist.size() > 3) {
                holder.layoutMore.setVisibility(View.VISIBLE);
                if (homeGiftBean.isExpand) {
                    holder.tvMore.setText("收起");
                    holder.imgShouqi.setBackgroundResource(R.mipmap.gift_ico_arrow4);
                } else {
                    holder.tvMore.setText("查看更多");
                    holder.imgShouqi.setBackgroundResource(R.mipmap.gift_ico_arrow3);
                }
            } else {
                holder.layoutMore.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Claims a gift pack. Without a stored user the login screen opens and nothing is sent;
     * otherwise the gift id is posted and the result is written into the bean.
     */
    private void ReceiveGift(HomeGiftBean.GblistBean gblistBean) {
        if (SQLiteDbHelper.getUser() == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.GIFT_Novice)
                .tag(this)
                .params("gift_id", gblistBean.getGift_id())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // data holds the claimed code; the bean is marked claimed, stores it, and
                        // its remaining count drops by one, e.g. 10 to 9, before the dialog and
                        // refresh.
                        String str = response.body().data;
                        gblistBean.setReceived(1);
                        gblistBean.setNovice(str);
                        gblistBean.setNovice_surplus(gblistBean.getNovice_surplus() - 1);
                        new ReceiveGiftDialog(context, R.style.MyDialogStyle, str).show();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // Only failures that carry an exception are logged and shown as a toast;
                        // others pass silently.
                        if (response.getException() != null) {
                            MCLog.e("领取失败", MCUtils.getErrorString(response));
                            MCUtils.TS( MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Holds the group row views, filled by ButterKnife; the holder also sets itself as the row's
     * tag.
     */
    class GroupViewHolder {
        @BindView(R.id.img_gift)
        NiceImageView imgGift;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.img_jiantou)
        ImageView imgJiantou;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            // Runs after bind, since imgGift is null until then.
            imgGift.setCornerRadius(4);
        }
    }

    /**
     * Holds child row views plus the root view, which the adapter needs for the row-wide click
     * that opens gift details.
     */
    class ItemViewHolder {
        private final View view;

        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_shengyu)
        TextView tvShengyu;
        @BindView(R.id.layout_tv)
        RelativeLayout layoutTv;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.layout_more)
        RelativeLayout layoutMore;
        @BindView(R.id.img_shouqi)
        ImageView imgShouqi;
        @BindView(R.id.tv_jieshao)
        TextView tvJieshao;
        @BindView(R.id.btn_receive)
        TextView btnReceive;

        ItemViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


}
