/*
 * Lists saved user accounts by name. In normal mode the row of the signed-in account is marked; in
 * edit mode each row shows a check box instead. Check box changes are written into the isCheck
 * flag of each DBUserSave. deledata then deletes the checked names from the database and passes
 * the list to the registered deleteDBUserSave listener. setNewInstance must run before deledata or
 * any check change, since it is the only place that sets listData.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.db.DBUserSave;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;

import java.util.ArrayList;
import java.util.List;

public class ChangeUserAdapter extends BaseQuickAdapter<DBUserSave, BaseViewHolder> {

    public ChangeUserAdapter() {
        super(R.layout.adapter_change_user);
    }

    /**
     * Read during convert, so a change made through setIsEdit reaches only rows bound after it.
     */
    private boolean isEdit = false;
    private List<DBUserSave> listData;

    public deleteDBUserSave deleteDBUserSave;

    public void setDeleteDBUserSave(deleteDBUserSave deleteDBUserSave) {
        this.deleteDBUserSave = deleteDBUserSave;
    }

    @Override
    public void setNewInstance(@Nullable List<DBUserSave> data) {
        super.setNewInstance(data);
        // Keeps the same list the base adapter shows, so isCheck flags set on these entries are
        // what deledata reads.
        listData = data;
    }

    public void deledata() {
        List<String> list1 = new ArrayList<>();
        // Collects the names of checked rows; with none checked, an empty array goes to
        // deleteUserSave.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isCheck) {
                list1.add(listData.get(i).name);
            }
        }
        SQLiteDbHelper.deleteUserSave(list1.toArray(new String[list1.size()]));
        // The listener must be set through setDeleteDBUserSave before this call.
        deleteDBUserSave.deleteData(listData);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DBUserSave item) {

        helper.setText(R.id.adapter_changeuser_name, item.name);
        CheckBox checkBox =helper.getView(R.id.adapter_changeuser_check);
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isCheck);
            helper.setVisible(R.id.adapter_changeuser_choose, false);
        } else {
            checkBox.setVisibility(View.GONE);
            // With no signed-in user, or no account on it, no row is marked and a toast naming
            // this row's account appears instead.
            if(SQLiteDbHelper.getUser()!=null && SQLiteDbHelper.getUser().account!=null){
                if (SQLiteDbHelper.getUser().account.equals(item.name)) {
                    helper.setVisible(R.id.adapter_changeuser_choose, true);
                } else {
                    helper.setVisible(R.id.adapter_changeuser_choose, false);
                }
            }else{
                ToastUtils.showShortToast(getContext(),"未找到账号:"+item.name+"的数据，请重新添加");
            }

        }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition maps the row back to its entry in listData at the time of
                    // the change.
                    listData.get(helper.getAdapterPosition()).isCheck = isChecked;

                }
            });


    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public interface deleteDBUserSave {
        void deleteData(List<DBUserSave> list);
    }
}
