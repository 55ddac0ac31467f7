/*
 * Binds NewsBean entries into rows of adapter_gonglve_two. Each row gets the entry's title, its
 * start time formatted through MCUtils as year-month-day hour:minute, and a cover image loaded
 * through MyGlideUtils with no load listener. BaseQuickAdapter owns the list and calls convert for
 * each shown item.
 */
package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.NewsBean;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.MyGlideUtils;

public class Gonglve2Adapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private int itemWidth;
    private Context context;

    public Gonglve2Adapter(Context context) {
        super(R.layout.adapter_gonglve_two);
        this.context=context;
    }

    @Override
    protected void convert( final BaseViewHolder helper, NewsBean mainAdapterBean) {
        ImageView imageView = helper.getView(R.id.item_iv_main);
        helper.setText(R.id.item_tv_main_name, mainAdapterBean.getTitle());
        String timestamp = MCUtils.getTimestamp(mainAdapterBean.getStart_time(), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.item_tv_main_time, timestamp);
        MyGlideUtils.getInstance().glideLoad(context, mainAdapterBean.getCover(), imageView,1,null);
    }
}
