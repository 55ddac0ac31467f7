/* Stand-in for CityPickerView (com.lljjcoder.city_20170724, not served by Maven Central): a bottom dialog with a
 * title bar (cancel, title, confirm) and three NumberPickers for province, city and district, filled from a small
 * list of Chinese places bundled below. Confirm calls OnCityItemClickListener.onSelected with the picked beans;
 * cancel, back or a tap outside calls onCancel. */
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

/**
 * Builds the dialog on the first show() and reuses it afterwards, so Builder settings are read
 * only at that point. The pickers index PLACES directly: the province value picks a row, the city
 * value picks a city-and-districts pair in that row, and the district value picks one name from
 * that pair's list. Moving a higher picker refills the pickers below it and resets them to their
 * first entry. Confirm turns the current values into beans; with onlyShowProvinceAndCity set, the
 * district bean is null.
 */
public class CityPickerView {

    /**
     * The bundled places: each row is a province, then pairs of a city (named without its "市", which the
     * caller adds) and its districts separated by commas.
     */
    private static final String[][] PLACES = {
            {"北京市", "北京", "东城区,西城区,朝阳区,海淀区,丰台区"},
            {"上海市", "上海", "黄浦区,徐汇区,长宁区,静安区,浦东新区"},
            {"江苏省", "南京", "玄武区,秦淮区,鼓楼区,建邺区",
                    "苏州", "姑苏区,吴中区,相城区,吴江区",
                    "常州", "天宁区,钟楼区,新北区,武进区,金坛区"},
            {"浙江省", "杭州", "上城区,拱墅区,西湖区,滨江区",
                    "宁波", "海曙区,江北区,镇海区,鄞州区"},
            {"广东省", "广州", "越秀区,海珠区,天河区,白云区",
                    "深圳", "罗湖区,福田区,南山区,宝安区"},
    };

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    private final Builder mBuilder;
    private OnCityItemClickListener mListener;
    private Dialog mDialog;
    private NumberPicker mProvincePicker;
    private NumberPicker mCityPicker;
    private NumberPicker mDistrictPicker;

    private CityPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private Dialog createDialog() {
        Context context = mBuilder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(parseColor(mBuilder.titleBackgroundColor, Color.parseColor("#E9E9E9")));
        int pad = dp(15);
        TextView cancel = barText(context, "取消", parseColor(mBuilder.cancelTextColor, Color.parseColor("#000000")));
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = barText(context, mBuilder.title, parseColor(mBuilder.titleTextColor, Color.parseColor("#585858")));
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", parseColor(mBuilder.confirmTextColor, Color.parseColor("#0000FF")));
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setPadding(0, mBuilder.itemPadding, 0, mBuilder.itemPadding);
        mProvincePicker = newPicker(context);
        mCityPicker = newPicker(context);
        mDistrictPicker = newPicker(context);
        pickers.addView(mProvincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(mCityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(mDistrictPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mBuilder.onlyShowProvinceAndCity) {
            mDistrictPicker.setVisibility(View.GONE);
        }
        root.addView(pickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // the starting place from the builder, or the first of each list
        int province = Math.max(indexOf(provinceNames(), mBuilder.province), 0);
        int city = Math.max(indexOf(cityNames(province), mBuilder.city), 0);
        int district = Math.max(indexOf(districtNames(province, city), mBuilder.district), 0);
        fill(mProvincePicker, provinceNames(), province, mBuilder.provinceCyclic);
        fill(mCityPicker, cityNames(province), city, mBuilder.cityCyclic);
        fill(mDistrictPicker, districtNames(province, city), district, mBuilder.districtCyclic);

        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mCityPicker, cityNames(newVal), 0, mBuilder.cityCyclic);
                fill(mDistrictPicker, districtNames(newVal, 0), 0, mBuilder.districtCyclic);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mDistrictPicker, districtNames(mProvincePicker.getValue(), newVal), 0, mBuilder.districtCyclic);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = mProvincePicker.getValue();
                int c = mCityPicker.getValue();
                ProvinceBean provinceBean = new ProvinceBean(provinceNames()[p]);
                CityBean cityBean = new CityBean(cityNames(p)[c]);
                DistrictBean districtBean = mBuilder.onlyShowProvinceAndCity
                        ? null : new DistrictBean(districtNames(p, c)[mDistrictPicker.getValue()]);
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onSelected(provinceBean, cityBean, districtBean);
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // the builder's pop background colour dims the screen behind the picker
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(Color.alpha(mBuilder.backgroundPop) / 255f);
        }
        return dialog;
    }

    private NumberPicker newPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mBuilder.textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    private static void fill(NumberPicker picker, String[] names, int value, boolean cyclic) {
        // displayed values must be cleared before the range shrinks below their count
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
    }

    private TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        return (int) (value * mBuilder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Index of a place by name; a city may also be named with its "市". */
    private static int indexOf(String[] names, String name) {
        if (name == null) {
            return -1;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name) || (names[i] + "市").equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static String[] provinceNames() {
        String[] names = new String[PLACES.length];
        for (int i = 0; i < PLACES.length; i++) {
            names[i] = PLACES[i][0];
        }
        return names;
    }

    private static String[] cityNames(int province) {
        String[] row = PLACES[province];
        String[] names = new String[(row.length - 1) / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = row[1 + i * 2];
        }
        return names;
    }

    private static String[] districtNames(int province, int city) {
        return PLACES[province][2 + city * 2].split(",");
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "选择地区";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor;
        private String titleTextColor;
        private String confirmTextColor;
        private String cancelTextColor;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;
        private int visibleItems = 5;
        private int itemPadding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        /** Text size of the picker rows, in sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Colour (ARGB) of the screen behind the picker: its alpha sets how much the screen is dimmed. */
        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder titleBackgroundColor(String colorBg) {
            this.titleBackgroundColor = colorBg;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        /** Kept for the API; android.widget.NumberPicker always shows three rows. */
        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        /** Space above and below the picker row, in px. */
        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
