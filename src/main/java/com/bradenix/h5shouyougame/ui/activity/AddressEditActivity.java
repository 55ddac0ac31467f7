/*
 * Lets the user add a delivery address or edit one: a recipient name, a phone number, a region
 * picked from province, city and district wheels, and a detail line. In onCreate, ButterKnife
 * binds the views. initData then prefills the fields from intent extras, reads the isConfirm flag,
 * builds the picker and installs the back handler. That handler closes the screen only when
 * nothing changed and otherwise shows a save prompt. The region row opens the picker, whose
 * selection is written into tvAddress. The save button validates the four fields, posts them to
 * the add-address endpoint and, on success, finishes, first publishing an AddressBean on the
 * "BACK_CONFIRM" bus tag when isConfirm is set.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.AddressBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.dialog.PromptDialog;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_select_address)
    RelativeLayout btnSelectAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Built once in initData and reused on every open of the region row.
     */
    private CityPickerView mCityPicker;
    /**
     * Values received through the intent in edit mode; the back handler compares the current input
     * against them to decide whether anything changed.
     */
    private String name,phone,address,addressDet;
    /**
     * Kept so the back handler can repeat the edit-mode check on the "name" extra.
     */
    private Intent intent;
    /**
     * Taken from the "isConfirm" extra, false when absent; when true, a successful save also posts
     * the saved address on the bus.
     */
    private boolean isConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addreas_edit);
        // Binding must happen before the next lines use editName and layoutTitle, which stay null
        // until then.
        ButterKnife.bind(this);
        MCUtils.setEditTextInhibitInputSpeChat(editName);
        // The add-mode title; initData overwrites it with the edit title when the intent carries a
        // name.
        layoutTitle.setTitle("添加地址");
         initData();
    }

    private void initData(){
        intent = getIntent();
        // Edit mode is detected from the "name" extra alone; the other three extras are read
        // without their own checks.
        if(intent!=null&&intent.getStringExtra("name")!=null){
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            address = intent.getStringExtra("address");
            addressDet = intent.getStringExtra("addressDet");
            editName.setText(name);
            editPhone.setText(phone);
            tvAddress.setText(address);
            editAddress.setText(addressDet);
            layoutTitle.setTitle("编辑地址");
        }

        // Read in both add and edit mode.
        if(intent!=null){
            isConfirm = intent.getBooleanExtra("isConfirm",false);
        }

        // Fixed literal names set the wheels' starting position; only the province wheel wraps
        // around, and seven rows are visible.
        mCityPicker = new CityPickerView.Builder(this)
                .textSize(20)
                .title("")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#FFFFFF")
                .titleTextColor("#0b0b0b")
                .backgroundPop(0xa0000000)
                .confirTextColor("#23bbf3")
                .cancelTextColor("#23bbf3")

                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();


        // Replaces the title bar's back action so that unsaved input triggers a prompt instead of
        // a silent close.
        layoutTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mName = editName.getText().toString().trim();
                String mPhone = editPhone.getText().toString().trim();
                String mAddress = tvAddress.getText().toString().trim();
                String mAddressDet = editAddress.getText().toString().trim();
                // In edit mode, the trimmed input is compared with the untrimmed extras, so
                // whitespace in an extra counts as a change: an extra " Li" against an input
                // trimmed to "Li" shows the prompt.
                if (intent != null && intent.getStringExtra("name") != null) {
                    if (name.equals(mName) && phone.equals(mPhone) && address.equals(mAddress) && addressDet.equals(mAddressDet)) {
                        finish();
                    } else {
                        new PromptDialog(AddressEditActivity.this, R.style.MyDialogStyle, PromptDialog.Save).show();
                    }
                } else {
                    // In add mode, "untouched" means three empty fields and an address label that
                    // still contains the placeholder text; any typed character or a picked region
                    // shows the prompt.
                    if (mName.equals("") && mPhone.equals("") && mAddress.contains("省份城市") && mAddressDet.equals("")) {
                        finish();
                    } else {
                        new PromptDialog(AddressEditActivity.this, R.style.MyDialogStyle, PromptDialog.Save).show();
                    }
                }


            }
        });
    }



    /**
     * Both views reach this method through the debounced listeners that the generated binding
     * attaches.
     */
    @OnClick({R.id.btn_save, R.id.btn_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_address:
                // Hides the keyboard so it doesn't sit over the picker popup.
                KeyboardUtils.hideSoftInput(this);
                cityPicker();
                break;
            case R.id.btn_save:
                SaveAddress();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so only one message
     * appears per tap. These locals shadow the fields of the same names, so the request and the
     * callback use the current input.
     */
    private void SaveAddress() {
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String addressDet = editAddress.getText().toString().trim();

        if(name==null||name.equals("")){
            MCUtils.TS("收货人姓名应为2-25个字符");
            return;
        }
        // A one-character name such as "A" is rejected here.
        if(name.length()<2){
            MCUtils.TS("收货人姓名应为2-25个字符");
            return;
        }

        if(phone==null||phone.equals("")){
            MCUtils.TS("请输入手机号");
            return;
        }

        if(!RegexUtils.isMobileSimple(phone)){
            MCUtils.TS("手机号码不正确");
            return;
        }

        // Also rejects the label while it still equals the act_init_address string resource, that
        // is, before any region has been picked.
        if(address==null||address.equals("")||address.equals(getResources().getString(R.string.act_init_address))){
            MCUtils.TS("请选择所在地址");
            return;
        }

        if(addressDet==null||addressDet.equals("")){
            MCUtils.TS("请输入详细地址");
            return;
        }

        // Tagged with the activity so the request can be cancelled through that tag.
        OkGo.<McResponse<ArrayList>>post(HttpCom.USER_ADD_ADDRESS)
                .tag(this)
                .params("name", name)
                .params("phone", phone)
                .params("address", address)
                .params("detail", addressDet)
                .execute(new JsonCallback<McResponse<ArrayList>>(){
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                       final ArrayList  data = response.body().data;
                       // The bean is built from the validated locals and posted before finish() so
                       // that a subscriber on "BACK_CONFIRM" receives the saved address.
                       if(isConfirm){
                           AddressBean addressBean = new AddressBean();
                           addressBean.setConsignee(name);
                           addressBean.setConsignee_address(address);
                           addressBean.setDetailed_address(addressDet);
                           addressBean.setConsignee_phone(phone);
                           BusUtils.post("BACK_CONFIRM",addressBean);
                       }

                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // A failure without an exception shows nothing and leaves the screen open.
                        if(response.getException() !=null) {
                            MCLog.e("保存地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS( MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    private void cityPicker() {
        // Sets the listener again on each open, replacing the earlier one.
        mCityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvAddress.setText("");
                // Joins province, city, a literal "市" when the city name lacks it, and district with no separators.
                tvAddress.setText(province.getName() + city.getName()+(city.getName().endsWith("市") ? "" : "市")+district.getName());
            }
            @Override
            public void onCancel() {

            }
        });

        // The picker starts from the configured default region, not from the text already in
        // tvAddress.
        mCityPicker.show();

    }
}
