/*
 * Lets the user create a delivery address or edit an existing one, depending on whether the
 * launching intent carries an "obj" Address. In edit mode the form and choosedPoi are filled from
 * that address; in create mode the contact name and phone are prefilled from the signed-in user.
 * Tapping the address row opens PoiSearchFragment for a result, and onActivityResult stores the
 * picked Poi. confirm validates the form, builds an Address from the fields and choosedPoi, and
 * sends it to modifyAddress or createAddress. It then posts the matching success event and closes
 * the screen.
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
import org.jy.dresshere.databinding.ActivityCreateAddressBinding;
import org.jy.dresshere.event.CreateAddressSuccessEvent;
import org.jy.dresshere.event.ModifyAddressSuccessEvent;
import org.jy.dresshere.map.PoiSearchFragment;
import org.jy.dresshere.model.Address;
import org.jy.dresshere.model.Location;
import org.jy.dresshere.model.Poi;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;

import rx.functions.Action0;
import rx.functions.Action1;

@ContentView(R.layout.activity_create_address)
public class CreateAddressActivity extends BaseActivity<ActivityCreateAddressBinding> {

    /**
     * Ties the PoiSearchFragment launch in chooseAddress to the check in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 1001;

    /**
     * Holds the map location behind the form. confirm refuses to save while it is null, which in
     * create mode means until a place has been picked.
     */
    private Poi choosedPoi;
    /**
     * One dialog per activity, shown when a save request is subscribed and dismissed on either
     * outcome.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    private boolean isEdit;
    /**
     * Set only in edit mode; confirm reads its id when isEdit is true.
     */
    private Address mAddress;


    @Override
    protected void initViews() {
        super.initViews();
        if(haveIntentParam("obj")) {
            setTitle("修改地址");
            mAddress = getIntent().getParcelableExtra("obj");
            mViewBinding.etName.setText(mAddress.getContact());
            mViewBinding.etPhone.setText(mAddress.getPhone());
            mViewBinding.tvAddress.setText(mAddress.getAddress());
            mViewBinding.etAddressExtra.setText(mAddress.getAccurate());
            mViewBinding.etAddressLabel.setText(mAddress.getLabel());
            
            // 用已保存的地址重建Poi
            Poi poi = new Poi();
            poi.setProvince(mAddress.getProvince());
            poi.setCity(mAddress.getCity());
            poi.setDistrict(mAddress.getDistrict());
            poi.setAddress(mAddress.getAddress());
            // Coordinates are stored latitude first, longitude second, and confirm writes them
            // back in that same order, so both places must change together. getLocation must not
            // return null here.
            poi.setLatitude(mAddress.getLocation().getCoordinates()[0]);
            poi.setLongitude(mAddress.getLocation().getCoordinates()[1]);
            choosedPoi = poi;

            // isEdit decides the endpoint, and which event is posted after a successful save.
            isEdit = true;
        } else {
            setTitle("新增地址");

            // 一般新增地址，默认把用户信息拿过来
            User user = UserManager.getInstance().getUser();
            if(!TextUtils.isEmpty(user.getRealName()))
                mViewBinding.etName.setText(user.getRealName());
            else if(!TextUtils.isEmpty(user.getNickName()))
                mViewBinding.etName.setText(user.getNickName());
            mViewBinding.etPhone.setText(user.getRealPhone());
        }
    }

    @OnClick(R.id.ll_address)
    public void chooseAddress() {
        // The picked place comes back through onActivityResult under this request code.
        SingleFragmentActivity.startActivityForResult(REQUEST_CHOOSE_ADDRESS, this, PoiSearchFragment.class);
    }

    @OnClick(R.id.btn_sure)
    public void confirm() {
        // Every field is trimmed, so input made only of spaces counts as empty.
        String name = mViewBinding.etName.getText().toString().trim();
        String phone = mViewBinding.etPhone.getText().toString().trim();
        String addresExtra = mViewBinding.etAddressExtra.getText().toString().trim();
        String label = mViewBinding.etAddressLabel.getText().toString().trim();

        // Checks run in form order and only the first failure is shown; the request is sent only
        // when all of them pass.
        if(TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请先填写收货人姓名");
        } else if(!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请先填写正确的收货人手机号");
        } else if(choosedPoi == null) {
            ToastUtil.showToast("清先选择地址");
        } else if(TextUtils.isEmpty(addresExtra)) {
            ToastUtil.showToast("请先填写详细地址");
        } else if(TextUtils.isEmpty(label)) {
            ToastUtil.showToast("请先填写地址标签");
        } else {
            // Province, city, district and the main address line come from choosedPoi, not from
            // the text shown in tvAddress. Only the detail line and the label come from the edit
            // fields.
            final Address address = new Address();
            address.setContact(name);
            address.setPhone(phone);
            address.setProvince(choosedPoi.getProvince());
            address.setCity(choosedPoi.getCity());
            address.setDistrict(choosedPoi.getDistrict());
            address.setAddress(choosedPoi.getAddress());
            address.setAccurate(addresExtra);
            address.setLabel(label);
            Location location = new Location();
            // Same latitude-then-longitude order that initViews reads back in edit mode.
            location.setCoordinates(new double[]{choosedPoi.getLatitude(), choosedPoi.getLongitude()});
            address.setLocation(location);
            // An edit changes the saved address; only a new one is created.
            if(isEdit) address.setId(mAddress.getId());
            (isEdit ? RemoteApi.getInstance().modifyAddress(address) : RemoteApi.getInstance().createAddress(address))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            loadingDialog.show(getSupportFragmentManager());
                        }
                    })
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object result) {
                            loadingDialog.dismiss();
                            if(isEdit) {
                                address.setId(mAddress.getId());
                                mEventBus.post(new ModifyAddressSuccessEvent(address));
                            } else {
                                // A new address takes the id that the server's answer gives it.
                                address.setId(((Address) result).getId());
                                mEventBus.post(new CreateAddressSuccessEvent(address));
                            }
                            // The screen closes only on success; on failure it stays open with the
                            // form intact so the user can try again.
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loadingDialog.dismiss();
                            ToastUtil.toastError(throwable.getMessage());
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or unrelated result leaves choosedPoi unchanged. On success, data must carry
        // a "poi" extra, and its detail text replaces whatever was typed in etAddressExtra.
        if(requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == Activity.RESULT_OK) {
            choosedPoi = data.getParcelableExtra("poi");
            mViewBinding.tvAddress.setText(choosedPoi.getAddress());
            mViewBinding.etAddressExtra.setText(choosedPoi.getAddressExtra());
        }
    }

    /**
     * Passing null opens the screen in create mode, since initViews switches to edit mode only
     * when the "obj" extra is present.
     */
    public static void start(Activity context, Address address) {
        Intent intent = new Intent(context, CreateAddressActivity.class);
        if(address != null) {
            intent.putExtra("obj", address);
        }
        context.startActivity(intent);
    }
}
