/*
 * Lets the signed-in user book an at-home body measurement. initViews fills in name and phone from
 * UserManager's user; tapping the address row opens PoiSearchFragment for a result, and
 * onActivityResult keeps the picked Poi. confirm checks the form, builds a ConsigneeDto from the
 * fields and the Poi, and sends it with RemoteApi.bookMeasure, showing a loading dialog while the
 * request runs and closing the screen on success.
 */
package org.jy.dresshere.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityBookMeasureBinding;
import org.jy.dresshere.map.PoiSearchFragment;
import org.jy.dresshere.model.Poi;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.param.ConsigneeDto;

@ContentView(R.layout.activity_book_measure)
public class BookMeasureActivity extends BaseActivity<ActivityBookMeasureBinding> {

    /**
     * Request code that onActivityResult matches to tell the address picker's reply apart from any
     * other result.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 1001;

    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Stays null until an address is picked, and confirm refuses to submit while it is null.
     */
    private Poi choosedPoi;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("预约上门量体");
        User user = UserManager.getInstance().getUser();
        // Real name wins over nickname; if both are empty the name field is left as the layout set
        // it.
        if (!TextUtils.isEmpty(user.getRealName())) {
            mViewBinding.etName.setText(user.getRealName());
        } else if (!TextUtils.isEmpty(user.getNickName())) {
            mViewBinding.etName.setText(user.getNickName());
        }
        mViewBinding.etPhone.setText(user.getPhone());
    }

    @OnClick(R.id.ll_address)
    public void chooseAddress() {
        SingleFragmentActivity.startActivityForResult(REQUEST_CHOOSE_ADDRESS,
                this, PoiSearchFragment.class);
    }

    @OnClick(R.id.btn_sure)
    public void confirm() {
        String name = mViewBinding.etName.getText().toString().trim();
        String phone = mViewBinding.etPhone.getText().toString().trim();
        String addresExtra = mViewBinding.etAddressExtra.getText().toString().trim();
        // Checks run in a fixed order (name, phone, picked address, address detail); the first
        // failure shows a toast and returns, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请先填写姓名");
            return;
        }
        if (!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请先填写正确的手机号");
            return;
        }
        if (choosedPoi == null) {
            ToastUtil.showToast("清先选择地址");
            return;
        }
        if (TextUtils.isEmpty(addresExtra)) {
            ToastUtil.showToast("请先填写详细地址");
            return;
        }
        ConsigneeDto consigneeDto = new ConsigneeDto();
        consigneeDto.setContact(name);
        consigneeDto.setPhone(phone);
        consigneeDto.setProvince(choosedPoi.getProvince());
        consigneeDto.setCity(choosedPoi.getCity());
        consigneeDto.setDistrict(choosedPoi.getDistrict());
        consigneeDto.setAddress(choosedPoi.getAddress());
        consigneeDto.setAccurate(addresExtra);
        // The dialog is shown on subscribe and dismissed in both the success and the error
        // callback, so it never outlives the request.
        RemoteApi.getInstance().bookMeasure(consigneeDto).doOnSubscribe(() -> {
            loadingDialog.show(getSupportFragmentManager());
        }).subscribe(result -> {
            loadingDialog.dismiss();
            ToastUtil.showToast("预约成功");
            finish();
        }, e -> {
            loadingDialog.dismiss();
            ToastUtil.toastError(e.getMessage());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick keeps the earlier Poi and address text unchanged.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK) {
            choosedPoi = data.getParcelableExtra("poi");
            mViewBinding.tvAddress.setText(choosedPoi.getAddress());
            // Detail typed for an earlier address no longer matches the new Poi, so the user must
            // enter it again before confirm accepts the form.
            mViewBinding.etAddressExtra.setText("");
        }
    }
}
