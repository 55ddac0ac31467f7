package com.bradenix.h5shouyougame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.NewsBean;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.MyGlideUtils;

import java.util.Collection;

/**
 * Binds NewsBean entries into rows whose image is sized to half the screen width, with a height
 * that keeps the loaded bitmap's aspect ratio. Each title is prefixed with its game in square
 * brackets, and only that prefix is coloured; the start time is formatted through MCUtils. The
 * image load goes through MyGlideUtils with a listener that resizes the view once the bitmap
 * arrives.
 */
public class GonglveAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private int itemWidth;
    private Context context;

    public GonglveAdapter(Context context) {
        super(R.layout.adapter_gonglve);
        this.context=context;
        int screenWidth = ScreenUtils.getScreenWidth();
        // Half the screen width minus 7.5dp converted to pixels. On a 1080-pixel-wide screen that
        // is 540 minus the converted margin.
        itemWidth= screenWidth/2-SizeUtils.dp2px(7.5f);
    }

    @Override
    public void setList(@Nullable Collection<? extends NewsBean> list) {
        // Only delegates to BaseQuickAdapter, so replacing the list behaves as in the base class.
        super.setList(list);
    }

    @Override
    protected void convert( final BaseViewHolder helper, NewsBean mainAdapterBean) {
        final ImageView imageView = helper.getView(R.id.item_iv_main);
        String beLong = "[" + mainAdapterBean.getBelong_game() + "]";
        String messagetTitle = beLong+mainAdapterBean.getTitle();
        SpannableStringBuilder title = new SpannableStringBuilder(messagetTitle);
        ForegroundColorSpan colorBeLong = new ForegroundColorSpan(context.getResources().getColor(R.color.font_lan));
        // Only the bracketed prefix is coloured: for game "Foo" and title "Tips", the text is
        // "[Foo]Tips" and the span covers indices 0 to 5. Exclusive bounds keep text inserted at
        // either edge uncoloured.
        title.setSpan(colorBeLong, 0, beLong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_tv_main_name, title);

        String timestamp = MCUtils.getTimestamp(mainAdapterBean.getStart_time(), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.item_tv_main_time, timestamp);
        MyGlideUtils.getInstance().glideLoad(context, mainAdapterBean.getCover(), imageView,1, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's normal path.
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Multiplying before dividing keeps integer precision: on a 1080-pixel screen, a
                // 400 by 300 bitmap gives width 540 and height 540 * 300 / 400 = 405. The cast
                // requires the image's parent to be a LinearLayout.
                int screenWidth = ScreenUtils.getScreenWidth() / 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width=ScreenUtils.getScreenWidth()/2;
                layoutParams.height=screenWidth*(resource.getHeight())/(resource.getWidth());
                imageView.setLayoutParams(layoutParams);
                // Returning false lets Glide go on to place the bitmap in the view after the
                // resize.
                return false;
            }
        });
    }
}
