/*
 * Shows a form for a consignee address and returns it to the caller as a ConsigneeDto. start opens
 * the form, optionally with an existing ConsigneeDto to edit; otherwise the name and phone are
 * prefilled from the current user. The region comes from a PoiSearchFragment opened for a result,
 * and onActivityResult stores it in choosedPoi. confirm checks the fields in a fixed order and
 * only then sets RESULT_OK with the new ConsigneeDto under "obj" and finishes.
 */
package org.jy.dresshere.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityAddAddressBinding;
import org.jy.dresshere.map.PoiSearchFragment;
import org.jy.dresshere.model.Poi;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.param.ConsigneeDto;

@ContentView(R.layout.activity_add_address)
public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> {
    /**
     * Lets onActivityResult tell the location picker's result apart from any other.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 1001;
    /**
     * Holds the province, city, district and address for the form; null until it is prefilled or
     * picked, and confirm refuses to finish while it is null.
     */
    private Poi choosedPoi;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("选择地址");
        if (haveIntentParam("obj")) {
            ConsigneeDto consigneeDto = getIntent().getParcelableExtra("obj");
            mViewBinding.etName.setText(consigneeDto.getContact());
            mViewBinding.etPhone.setText(consigneeDto.getPhone());
            mViewBinding.tvAddress.setText(consigneeDto.getAddress());
            mViewBinding.etAddressExtra.setText(consigneeDto.getAccurate());
            // Rebuilding a Poi from the passed address lets the user confirm an edit without
            // picking the location again.
            Poi poi = new Poi();
            poi.setProvince(consigneeDto.getProvince());
            poi.setCity(consigneeDto.getCity());
            poi.setDistrict(consigneeDto.getDistrict());
            poi.setAddress(consigneeDto.getAddress());
            choosedPoi = poi;
        } else {
            User user = UserManager.getInstance().getUser();
            // The name is prefilled from the real name first, then the nickname; if both are empty
            // the field is left as it is.
            if (!TextUtils.isEmpty(user.getRealName())) {
                mViewBinding.etName.setText(user.getRealName());
            } else if (!TextUtils.isEmpty(user.getNickName())) {
                mViewBinding.etName.setText(user.getNickName());
            }
            mViewBinding.etPhone.setText(user.getRealPhone());
        }
    }

    @OnClick(2131296535)
    public void chooseAddress() {
        // The location picker is opened in a SingleFragmentActivity for a result under
        // REQUEST_CHOOSE_ADDRESS.
        SingleFragmentActivity.startActivityForResult(REQUEST_CHOOSE_ADDRESS, this, PoiSearchFragment.class);
    }

    @OnClick(2131296345)
    public void confirm() {
        String name = mViewBinding.etName.getText().toString().trim();
        String phone = mViewBinding.etPhone.getText().toString().trim();
        String addresExtra = mViewBinding.etAddressExtra.getText().toString().trim();
        // Checks run as name, phone, location, detail; the first one that fails shows its toast
        // and returns, so an empty name with a bad phone reports only the name.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请先填写收货人姓名");
            return;
        }
        // The check is made on the trimmed text, so surrounding spaces do not make a number fail.
        if (!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请先填写正确的收货人手机号");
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

        // The result is built from the form fields and choosedPoi, not from the ConsigneeDto
        // passed in.
        ConsigneeDto consigneeDto = new ConsigneeDto();
        consigneeDto.setContact(name);
        consigneeDto.setPhone(phone);
        consigneeDto.setProvince(choosedPoi.getProvince());
        consigneeDto.setCity(choosedPoi.getCity());
        consigneeDto.setDistrict(choosedPoi.getDistrict());
        consigneeDto.setAddress(choosedPoi.getAddress());
        consigneeDto.setAccurate(addresExtra);

        Intent intent = new Intent();
        intent.putExtra("obj", consigneeDto);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            // Picking a new location replaces the address and clears the detail field, since that
            // text belonged to the previous location.
            choosedPoi = data.getParcelableExtra("poi");
            mViewBinding.tvAddress.setText(choosedPoi.getAddress());
            mViewBinding.etAddressExtra.setText("");
        }
    }

    public static void start(Activity context,ConsigneeDto consigneeDto, int requestCode) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        // With no address passed, no "obj" extra is set, and initViews prefills from the current
        // user instead.
        if (consigneeDto != null) {
            intent.putExtra("obj", consigneeDto);
        }
        context.startActivityForResult(intent, requestCode);
    }
}
