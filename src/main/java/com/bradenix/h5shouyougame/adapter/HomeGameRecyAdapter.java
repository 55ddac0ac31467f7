/*
 * Shows the home page game list, switching between a hot-game list and a new-game list, with up to
 * two ad header rows placed among the game rows. setType picks the game list and its ad list, then
 * refreshes. getItemCount adds one header row per ad, getItemViewType marks header positions (view
 * type 1) and game positions (2), and onBindViewHolder shifts game positions past the headers to
 * reach the list index. These three methods must agree on where headers sit (row 10, row 16, or
 * the end of a short list), or rows will read the wrong entry or go out of range. Header rows open
 * a web page or a game's details; game rows open details or, for sdk_version "3" games, start the
 * game once a user is logged in.
 */
package com.bradenix.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.HomeBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.label.GameLabel;
import com.bradenix.h5shouyougame.ui.view.label.LabelListView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class HomeGameRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to start activities and to read the resources and skin colours applied in every bind.
     */
    private Activity activity;
    /**
     * Hot games, used when type is 1. Must be non-null, because getItemCount and getItemViewType
     * call size() on it without a check.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> listData;
    /**
     * Starts as an empty list, so a null newGameLists passed to the constructor still gives a list
     * of size 0.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameListsBeans = new ArrayList<>();
    /**
     * Ads for the hot list; may be null. Its first entry heads row 10 or the end of a short list,
     * and its second heads row 16 or the end of a list of 11 to 15 games.
     */
    private final List<HomeBean.AdvListsBean> advListsBean;
    /**
     * Ads for the new list, used in the same way as advListsBean when type is 2.
     */
    private final List<HomeBean.AdvListsBean> advnewList;
    /**
     * 1 selects the hot list and advListsBean, 2 the new list and advnewList; after construction
     * only setType changes it.
     */
    private int type = 1;


    public HomeGameRecyAdapter(ArrayList<HomeBean.GameListsBean.HotGameListsBean> data, ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameLists, List<HomeBean.AdvListsBean> advLists, List<HomeBean.AdvListsBean> advNewLists, Activity gameHallActivity) {
        this.listData = data;
        if (newGameLists != null) {
            this.newGameListsBeans = newGameLists;
        }
        this.advListsBean = advLists;
        this.advnewList = advNewLists;
        this.activity = gameHallActivity;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 2 gets the game row layout; type 1 from getItemViewType, and any other
        // value, gets the header layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game_type, parent, false);
            holder = new TypeViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);

        if (itemViewType == 1) {
            TypeViewHolder holder1 = (TypeViewHolder) holder;
            final HomeBean.AdvListsBean finalAdvListsBean;
            final HomeBean.AdvListsBean bean;
            if (type == 1) {
                // A header at or before row 10 is the first header, so it shows ad 0.
                // getItemViewType places a header after row 10 only when there are at least two
                // ads, so get(1) is in range. For example, with 20 hot games and 2 ads, row 10
                // shows ad 0 and row 16 shows ad 1.
                if (position <= 10) {
                    bean = advListsBean.get(0);
                } else {
                    bean = advListsBean.get(1);
                }
                finalAdvListsBean = bean;
                holder1.tvType.setText("热门推荐");
                holder1.tvType.setTextColor(activity.getResources().getColor(R.color.title_zi));
                holder1.tvType.setBackgroundResource(R.drawable.type_hot_bg);
            } else {
                if (position <= 10) {
                    bean = advnewList.get(0);
                } else {
                    bean = advnewList.get(1);
                }
                finalAdvListsBean = bean;
                holder1.tvType.setText("新游推荐");
                holder1.tvType.setTextColor(activity.getResources().getColor(R.color.font_D5B003));
                holder1.tvType.setBackgroundResource(R.drawable.type_new_bg);
            }

            Glide.with(MCUtils.con).load(bean.getImage()).apply(GlideUtils.getInstance().getApply()).into(holder1.imgType);
            holder1.tvName.setText(bean.getTitle());

            // Only content_type "1" (the url goes to MCUtils.openWeb) and "3" (the url is used as
            // the game id for GameDetActivity) respond; any other content type makes the tap do
            // nothing.
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalAdvListsBean.getContent_type().equals("1")) {
                        MCUtils.openWeb(activity, finalAdvListsBean.getUrl(), false, true, false, false);
                    } else if (finalAdvListsBean.getContent_type().equals("3")) {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", finalAdvListsBean.getUrl());
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            final ViewHolder holder1 = (ViewHolder) holder;
            // Maps a row to a list index by subtracting the headers above it. Rows 0-9 map
            // directly, rows 11-15 subtract one and rows 17 and up subtract two (one with a single
            // ad). For example, with 20 games and 2 ads, row 11 shows game 10 and row 17 shows
            // game 15.
            HomeBean.GameListsBean.HotGameListsBean bean = null;
            if (type == 1) {
                if (position < 10) {
                    bean = listData.get(position);

                } else if (position >= 10 && position < 16) {
                    if (advListsBean != null && advListsBean.size() > 0) {
                        bean = listData.get(position - 1);
                    } else {
                        bean = listData.get(position);
                    }
                } else if (position >= 16) {
                    if (advListsBean != null && advListsBean.size() > 1) {
                        bean = listData.get(position - 2);
                    } else if (advListsBean != null && advListsBean.size() > 0) {
                        bean = listData.get(position - 1);
                    } else {
                        bean = listData.get(position);
                    }

                }
            } else {
                // Mirrors the hot-list mapping above, using newGameListsBeans and advnewList.
                if (position < 10) {
                    bean = newGameListsBeans.get(position);

                } else if (position >= 10 && position < 16) {
                    if (advnewList != null && advnewList.size() > 0) {
                        bean = newGameListsBeans.get(position - 1);
                    } else {
                        bean = newGameListsBeans.get(position);
                    }
                } else if (position >= 16) {
                    if (advnewList != null && advnewList.size() > 1) {
                        bean = newGameListsBeans.get(position - 2);
                    } else if (advnewList != null && advnewList.size() > 0) {
                        bean = newGameListsBeans.get(position - 1);
                    } else {
                        bean = newGameListsBeans.get(position);
                    }

                }
            }


            Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder1.imgIcon);
            holder1.tvName.setText(bean.getGame_name());
            holder1.tvType.setText(bean.getGame_type_name());
            // The button is enabled for sdk_version "3" games or when xia_status is non-zero.
            // Otherwise it is greyed out and disabled, so its click listener below cannot fire for
            // that row.
            if (bean.getSdk_version().equals("3") || bean.getXia_status() != 0) {
                holder1.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
                holder1.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                holder1.btnStartGame.setEnabled(true);
            } else {
                holder1.btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
                holder1.btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
                holder1.btnStartGame.setEnabled(false);
            }

            // sdk_version "1" rows show the game size and the "下载" (download) label and hide
            // tvWeiduan. sdk_version "3" rows show the player count with "人在玩" and the "开始"
            // (start) label, and show tvWeiduan only when getMicro() is 1.
            if (bean.getSdk_version().equals("1")) {
                holder1.tvSize.setText(bean.getGame_size());
                holder1.btnStartGame.setText("下载");
                holder1.tvWeiduan.setVisibility(View.GONE);

            }
            if (bean.getSdk_version().equals("3")) {
                holder1.tvSize.setText(bean.getPlay_num() + "人在玩");
                holder1.btnStartGame.setText("开始");
                if (bean.getMicro() == 1) {
                    holder1.tvWeiduan.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvWeiduan.setVisibility(View.GONE);
                }
            }

            // Builds one GameLabel for each of at most the first five tags, each index with its
            // own fixed background colour; tags after the fifth are dropped. With no tags the
            // label view is cleared, so a recycled row does not keep the previous game's labels.
            List<String> list = MCUtils.Separation(bean.getGame_tag());
            if (list.size() > 0) {
                ArrayList<GameLabel> list1 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        GameLabel label0 = new GameLabel();
                        label0.name = list.get(i);
                        label0.backgroudColor = "#55ADF2";
                        list1.add(label0);
                    }
                    if (i == 1) {
                        GameLabel label0 = new GameLabel();
                        label0.name = list.get(i);
                        label0.backgroudColor = "#FDC36A";
                        list1.add(label0);
                    }
                    if (i == 2) {
                        GameLabel label0 = new GameLabel();
                        label0.name = list.get(i);
                        label0.backgroudColor = "#EF918E";
                        list1.add(label0);
                    }
                    if (i == 3) {
                        GameLabel label0 = new GameLabel();
                        label0.name = list.get(i);
                        label0.backgroudColor = "#C697F6";
                        list1.add(label0);
                    }
                    if (i == 4) {
                        GameLabel label0 = new GameLabel();
                        label0.name = list.get(i);
                        label0.backgroudColor = "#F08A5D";
                        list1.add(label0);
                    }
                }
                holder1.gameLabel.setSize(10);
                holder1.gameLabel.setData(list1);
            } else {
                holder1.gameLabel.Clear();
            }

            // A final copy is needed because the anonymous listeners below capture it, and bean is
            // assigned in several branches, so it cannot be captured itself.
            final HomeBean.GameListsBean.HotGameListsBean finalHotGameListsBean = bean;
            holder1.btnStartGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For sdk_version "3", a user missing from SQLiteDbHelper is sent to
                    // LoginActivity. A logged-in user gets the play url opened, unless the url is
                    // null, empty or the text "null", in which case it is only logged. Every other
                    // version opens the details page.
                    if (finalHotGameListsBean.getSdk_version().equals("3")) {
                        if (SQLiteDbHelper.getUser() == null) {

                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            if (finalHotGameListsBean.getPlay_url() == null || finalHotGameListsBean.getPlay_url().equals("") || finalHotGameListsBean.getPlay_url().equals("null")) {
                                MCLog.e("H5游戏链接", "游戏链接为空");
                                return;
                            }
                            MCUtils.openWeb(activity, finalHotGameListsBean.getPlay_url(), false, true, true, false);
                        }
                    } else {
                        Intent intent = new Intent(activity, GameDetActivity.class);
                        intent.putExtra("game_id", finalHotGameListsBean.getId());
                        activity.startActivity(intent);
                    }
                }
            });

            // The row tap always opens details, whatever the sdk_version, unlike the button above.
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GameDetActivity.class);
                    intent.putExtra("game_id", finalHotGameListsBean.getId());
                    activity.startActivity(intent);
                }
            });


        }


    }


    /**
     * true selects the hot list and false the new list. notifyDataSetChanged is needed because
     * both the row count and the header positions depend on type, so every row has to be rebound.
     */
    public void setType(boolean is) {
        if (is) {
            type = 1;
        } else {
            type = 2;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // An empty game list gives 0 rows and no headers. With 10 or fewer games and any ad, one
        // header is added (8 games give 9 rows). With more than 10 games, one header is added per
        // ad, up to two (20 games and 2 ads give 22 rows).
        if (type == 1) {
            size = listData.size();


            if (size != 0) {
                if (advListsBean == null || advListsBean.size() <= 0) {
                } else {
                    if (size <= 10) {
                        size++;
                    } else {

                        if (advListsBean.size() <= 1) {
                            size++;
                        } else {
                            size += 2;
                        }
                    }

                }
            }
        } else {
            size = newGameListsBeans == null ? 0 : newGameListsBeans.size();
            if (size != 0) {
                if (advnewList == null || advnewList.size() <= 0) {
                } else {
                    if (size <= 10) {
                        size++;
                    } else {
                        if (advnewList.size() <= 1) {
                            size++;
                        } else {
                            size += 2;
                        }
                    }

                }
            }
        }

        return size;
    }

    /**
     * 此函数 标题样式布局的顺序
     */
    @Override
    public int getItemViewType(int position) {
        // Header rows return 1 and game rows 2. With at least one ad, the first header is row 10,
        // or row size (just past the last game) when there are 10 or fewer games: 8 games put it
        // at row 8. Any other position up to 10 returns 2 at once.
        if (type == 1) {
            int size = listData.size();
            if (position <= 10) {
                if (advListsBean == null || advListsBean.size() <= 0) {

                } else {
                    if (position == size || position == 10) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }
            // The second header needs at least two ads and sits at row 16, or at row size + 1 when
            // the list has 11 to 15 games: 12 games put it at row 13. The position < 17 check
            // keeps the size + 1 test from turning a game row into a header once there are 16 or
            // more games. With 16 games, row 17 equals size + 1 but shows game 15.
            if (advListsBean == null || advListsBean.size() <= 1) {

            } else {
                if (position == size + 1 || position == 16) {
                    if (position < 17) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }

            }

        } else {
            // Applies the same header rules as above to newGameListsBeans and advnewList.
            int size = newGameListsBeans.size();
            if (position <= 10) {
                if (advnewList == null || advnewList.size() <= 0) {

                } else {
                    if (position == size || position == 10) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }
            if (advnewList == null || advnewList.size() <= 1) {

            } else {
                if (position == size + 1 || position == 16) {
                    if (position < 17) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 2;
                }
            }

        }

        // Reached when there are no ads, or for rows past 10 when there is only one ad; in both
        // cases the row is a game.
        return 2;
    }

    /**
     * Game row holder. ButterKnife.bind fills its fields in the constructor, and the item view is
     * kept so the row tap listener can be set on it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.btn_start_game)
        TextView btnStartGame;
        @BindView(R.id.game_label)
        LabelListView gameLabel;
        @BindView(R.id.xian)
        View xian;
        @BindView(R.id.tv_weiduan)
        TextView tvWeiduan;
        private final View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // Placed after ButterKnife.bind, which is the call that assigns imgIcon.
            imgIcon.setCornerRadius(9);
        }
    }

    /**
     * Header row holder for an ad: tvType shows the list title, imgType the ad image and tvName
     * the ad title, and the kept item view receives the tap listener.
     */
    public class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_name)
        TextView tvName;
        private final View view;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
