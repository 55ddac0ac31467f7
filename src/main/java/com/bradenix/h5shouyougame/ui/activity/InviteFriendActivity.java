/*
 * Full-screen share sheet for the invite registration link held in the static MCUtils.shareBean.
 * On creation it renders that link as a QR code with the app icon laid over it and keeps the
 * result in bitmap1. A long press on the code writes bitmap1 to external storage and asks the
 * media scanner to index it. Each share button hands the same title, content, link and icon to
 * ThirdUtils. Any click on a button or on the outer group closes the screen with a custom exit
 * animation.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class InviteFriendActivity extends BaseActivity {
    private String TAG = "InviteFriendActivity";
    ImageView btnWx;
    ImageView btnKongjian;
    ImageView btnCopy;
    ImageView btnPengyouquan;
    ImageView btnQq;
    RelativeLayout rlGroup;
    LinearLayout layoutBg;
    ImageView imgQRcode;
    /**
     * QR bitmap size in pixels, worked out from 140 pt each time createQRcodeImage runs.
     */
    private int w, h;
    // 手机存档目录
    private String pathImage = Environment.getExternalStorageDirectory().getPath() + "/ScreenShot/";
    /**
     * The QR code with logo as last rendered. It stays null when no link was available or encoding
     * failed, and startCapture then only logs.
     */
    private Bitmap bitmap1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android throws if window features are requested after setContentView, so this must come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_invite);
        ButterKnife.bind(this);
        // Without a non-empty registration link, neither the QR code nor the long-press save is
        // set up.
        if(MCUtils.shareBean!=null&&MCUtils.shareBean.getRegister_url()!=null&&!MCUtils.shareBean.getRegister_url().equals("")){
            createQRcodeImage(MCUtils.shareBean.getRegister_url());
            imgQRcode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startCapture();
                    // Returning false leaves the long press unconsumed by this listener.
                    return false;
                }
            });
        }

        rlGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Handler for the share buttons. The screen finishes after the chosen action, or at once when
     * the link is missing.
     */
    public void onViewClicked(View view) {
        if (MCUtils.shareBean == null || MCUtils.shareBean.getRegister_url() == null || MCUtils.shareBean.getRegister_url().equals("")) {
            MCUtils.TS("数据为空，分享失败");
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_qq:
                // Each QQ or WX call differs from its paired button's call only in the boolean:
                // true for btn_qq and btn_wx, false for btn_kongjian and btn_pengyouquan.
                ThirdUtils.QQShare(this, MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true, 0);
                break;
            case R.id.btn_wx:
                ThirdUtils.WXShare(this, MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), true, 0);
                break;
            case R.id.btn_kongjian:
                ThirdUtils.QQShare(this, MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false, 0);
                break;
            case R.id.btn_pengyouquan:
                ThirdUtils.WXShare(this, MCUtils.shareBean.getTitle(), MCUtils.shareBean.getContent(), MCUtils.shareBean.getRegister_url(), MCUtils.shareBean.getIcon(), false, 0);
                break;
            case R.id.btn_copy:
                MCUtils.copy(MCUtils.shareBean.getRegister_url());
                MCUtils.TS("复制成功");
                break;
        }
        // Finish runs for every id, including ones the switch does not list.
        finish();
    }

    public void createQRcodeImage(String mUrl) {
        // The sizes are set before the empty check, so w and h are updated even when no code is
        // drawn.
        w = AdaptScreenUtils.pt2Px(140);
        h = AdaptScreenUtils.pt2Px(140);
        if (null == mUrl || "".equals(mUrl) || mUrl.length() < 1) {
            return;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(
                    mUrl, BarcodeFormat.QR_CODE, w, h, hst);
            // One ARGB int per pixel in row-major order: with w = 420, the entry at x = 5, y = 2
            // lands at index 2 * 420 + 5 = 845.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set matrix entries become opaque black and clear ones opaque white.
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // A stride of w matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon, null);
            // The logo-overlaid bitmap, not the plain code, is what gets shown and saved.
            bitmap1 = MCUtils.addLogo(bitmap, logo);
            imgQRcode.setImageBitmap(bitmap1);
        } catch (WriterException e) {
            // Only encoding errors are caught. The code is then not shown and bitmap1 keeps its
            // earlier value.
            e.printStackTrace();
            MCLog.e("生成二维码报错", e.toString());
        }
    }

    // 将二维码图片保存到本地并通知图库
    private void startCapture() {
        // 文件目录不存在时，创建目录
        File pa = new File(pathImage);
        if (!pa.exists()) {
            pa.mkdirs();
        }
        if (bitmap1 != null) {
            try {
                // The file name is fixed, so each save replaces the previous image.
                File file = new File(pathImage + "Screenshot.png");
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality argument 100 does not change the output.
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // 更新图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                MCUtils.TS("成功保存至相册");
                // Only the success path shows a toast; the catch blocks below just log.
                return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                MCLog.e(TAG, "fun#startCapture FileNotFoundException:" + e);
            } catch (IOException e) {
                e.printStackTrace();
                MCLog.e(TAG, "fun#startCapture IOException:" + e);
            }
        } else {
            MCLog.e(TAG, "fun#startCapture bitmap为null截图保存失败");
        }

    }

    /**
     * Every finish, including the share handler's and the outer tap's, uses no enter animation and
     * the activity_close exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }
}
