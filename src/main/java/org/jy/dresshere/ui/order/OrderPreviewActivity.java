/*
 * Shows an order either as an editable preview before checkout or as a read-only detail view, and
 * takes it through confirmation to payment. An "id" extra selects the detail mode, which fetches
 * the order from the server; otherwise an Order is read from the "obj" extra and the preview flow
 * starts. In preview mode the receiver and return addresses, the coupon and the six-hour express
 * option are each sent to the server. After each successful request the local cost list is updated
 * and the view is rebuilt by setupViews, which re-sums the total into mTotalPrice. pay() then
 * checks the addresses, confirms the order and moves on to payment or order management, depending
 * on whether the total is zero.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityOrderPreviewBinding;
import org.jy.dresshere.databinding.ItemBuyBinding;
import org.jy.dresshere.databinding.ItemCartPriceBinding;
import org.jy.dresshere.databinding.ItemLeaseBinding;
import org.jy.dresshere.databinding.ItemWashPreviewBinding;
import org.jy.dresshere.event.CreateOrderEvent;
import org.jy.dresshere.event.GetCouponSuccessEvent;
import org.jy.dresshere.model.CartItem;
import org.jy.dresshere.model.Cost;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.ui.user.AddAddressActivity;
import org.jy.dresshere.ui.user.CouponsFragment;
import org.jy.dresshere.ui.user.MyCouponsFragment;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.SyncLocationManager;

/**
 * 订单预览
 */
@ContentView(R.layout.activity_order_preview)
public class OrderPreviewActivity extends BaseActivity<ActivityOrderPreviewBinding> {
    /**
     * Request codes that let onActivityResult tell the three AddAddressActivity and
     * MyCouponsFragment results apart.
     */
    private static final int REQUEST_CHOOSE_ADDRESS=1001;
    private static final int REQUEST_CHOOSE_RETURN_ADDRESS=1002;
    private static final int REQUEST_COUPON=1003;

    /**
     * One dialog instance is shared by every request that shows progress, and each success and
     * error path dismisses it.
     */
    private LoadingDialogFragment loadingDialog=LoadingDialogFragment.newInstance();

    /**
     * The order being shown; it is null until it comes from the intent or from loadOrderDetail,
     * and every upload reads its id.
     */
    private Order order;
    /**
     * These are set only after the server accepts an address; pay() requires both to be complete
     * before it confirms the order.
     */
    private ConsigneeDto currConsigneeDto,returnConsigneeDto;
    /**
     * Null until loadSupportCities succeeds, so a null value also means "not loaded yet" to
     * uploadAddress.
     */
    private List<String> supportCities;
    /**
     * The last sum of order.getCost(), used for coupon eligibility and to decide between
     * submitting and paying.
     */
    private double mTotalPrice;
    /**
     * Set only while the checkbox is reverted in code, so that the listener does not upload that
     * change again.
     */
    private boolean ignoreSixArriveChange;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("订单预览");
        // The detail mode hides the pay button and the arrow and shows the status; setOrderViews
        // shows the button again only for orders awaiting payment.
        if (haveIntentParam("id")){
            mViewBinding.tvPay.setVisibility(View.GONE);
            mViewBinding.ivArrow.setVisibility(View.GONE);
            mViewBinding.tvStatus.setVisibility(View.VISIBLE);
            String id=getIntent().getStringExtra("id");
            if (TextUtils.isEmpty(id)){
                finish();
            }else {
                loadOrderDetail(id);
            }
        }else {
            if (haveIntentParam("obj")){
                order=getIntent().getParcelableExtra("obj");
            }
            // Without a usable order there is nothing to preview or upload, so the activity closes
            // before any listener touches null.
            if (order==null){
                finish();
                return;
            }

            mViewBinding.tvGetCoupon.setOnClickListener(v -> SingleFragmentActivity.start(OrderPreviewActivity.this, CouponsFragment.class));
            mViewBinding.llSixArrive.setOnClickListener(v -> mViewBinding.cbSixArrive.performClick());
            // This listener only re-sums the total; checkSixArrive later replaces it with one that
            // uploads the choice to the server.
            mViewBinding.cbSixArrive.setOnCheckedChangeListener((buttonView, isChecked) -> resetTotalPrice());
            // setupViews runs before loadMyCoupons because it fills mTotalPrice, which the coupon
            // count query sends.
            setupViews();
            loadSupportCities();
            loadMyCoupons();
            // A saved receiver with a non-empty address is reused for both addresses; otherwise
            // the fallback chain is the server's recent address, then the device location.
            ConsigneeDto consigneeDto=AppCookie.getReceiveConsignee();
            if (consigneeDto==null||TextUtils.isEmpty(consigneeDto.getAddress())){
                loadRecentAddress();
            }else {
                uploadAddress(consigneeDto);
                uploadReturnAddress(consigneeDto);
            }
        }
    }

    private void loadMyCoupons(){
        // Asks how many coupons apply to the current total; with a count of zero the coupon row is
        // left as it is, and errors are ignored.
        RemoteApi.getInstance().getMyEnableCouponsCount(mTotalPrice).subscribe(count -> {
            if(count>0){
                mViewBinding.tvCouponCount.setText(count+"张");
                mViewBinding.llCoupon.setVisibility(View.VISIBLE);
                mViewBinding.llCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The total is read again at click time, so the picker sees any change
                        // made since the count was loaded.
                        SingleFragmentActivity.startActivityForResult(REQUEST_COUPON, OrderPreviewActivity.this, MyCouponsFragment.class,
                                MyCouponsFragment.getBundle(mTotalPrice));
                    }
                });
            }
        },error -> {});
    }

    private void loadOrderDetail(String orderId){
        // In detail mode a failed load closes the screen, because there is no order to show.
        RemoteApi.getInstance().getOrderDetail(orderId)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(order -> {
                    loadingDialog.dismiss();
                    setOrderViews(order);
                }, error -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(error.getMessage());
                    finish();
                });
    }

    private void setOrderViews(Order order){
        this.order=order;
        // Any status other than the exact string "待支付" keeps the pay button hidden.
        if (order.getStatus().equals("待支付")){
            mViewBinding.tvPay.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.tvPay.setVisibility(View.GONE);
        }
        setupViews();
    }

    private void setupViews() {
        // All four containers are cleared first, so the method can be called again after each cost
        // change without adding duplicate rows.
        mViewBinding.llLease.removeAllViews();
        mViewBinding.llBuy.removeAllViews();
        mViewBinding.llWash.removeAllViews();
        mViewBinding.llPriceDetail.removeAllViews();
        if (CollectionsUtil.isNotEmpty(order.getSubscribed())){
            mViewBinding.llLeaseRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem:order.getSubscribed()){
                ItemLeaseBinding leaseBinding= ItemLeaseBinding.inflate(getLayoutInflater());
                ImageUtil.displayImage(this, leaseBinding.ivImage,cartItem.getImage());
                leaseBinding.tvName.setText(cartItem.getName());
                leaseBinding.tvProductSize.setText(cartItem.getSize());
                leaseBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                leaseBinding.tvSalesPrice.setText("￥"+cartItem.getSales_price()+" ");
                leaseBinding.tvSerialNumber.setText(cartItem.getSerial_number());
                leaseBinding.checkbox.setVisibility(View.GONE);
                leaseBinding.tvPrice.setText("￥"+cartItem.getLease_price());
                leaseBinding.tvStockout.setVisibility(cartItem.isStockout()?View.VISIBLE:View.GONE);

                mViewBinding.llLease.addView(leaseBinding.getRoot());
            }
        }else {
            mViewBinding.llLeaseRoot.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isNotEmpty(order.getPurchased())){
            mViewBinding.llBuyRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem:order.getPurchased()){
                ItemBuyBinding buyBinding=ItemBuyBinding.inflate(getLayoutInflater());
                buyBinding.tvSalesPrice.setVisibility(View.VISIBLE);
                buyBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                buyBinding.llChange.setVisibility(View.GONE);
                buyBinding.tvCount2.setVisibility(View.VISIBLE);
                buyBinding.checkbox.setVisibility(View.GONE);
                buyBinding.tvNum.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(this, buyBinding.ivImage,cartItem.getImage());
                buyBinding.tvName.setText(cartItem.getName());
                buyBinding.tvProductSize.setText(cartItem.getSize());
                buyBinding.tvDiscountPrice.setText("￥"+cartItem.getDiscount_price()+" / ");
                buyBinding.tvSalesPrice.setText(cartItem.getSales_price()+" ");
                buyBinding.tvSerialNumber.setText(cartItem.getSerial_number());
                buyBinding.tvCount2.setText(cartItem.getCount()+"");
                // The line total is the unit discount price times the count, e.g. 50 × 2 gives
                // "￥100.0".
                buyBinding.tvPrice.setText("￥"+cartItem.getDiscount_price()*cartItem.getCount());

                mViewBinding.llBuy.addView(buyBinding.getRoot());
            }
        }else {
            mViewBinding.llBuyRoot.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isNotEmpty(order.getWashing())){
            mViewBinding.llWashRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem:order.getWashing()){
                ItemWashPreviewBinding washBinding=ItemWashPreviewBinding.inflate(getLayoutInflater());
                washBinding.tvName.setText(cartItem.getName());
                washBinding.tvCount.setText(cartItem.getCount()+"件");
                washBinding.tvPrice.setText("￥"+cartItem.getDiscount_price()*cartItem.getCount());
                mViewBinding.llWash.addView(washBinding.getRoot());
            }
        }else {
            mViewBinding.llWashRoot.setVisibility(View.GONE);
        }

        // Each cost entry, including the locally added coupon and express entries, becomes one
        // line in the price breakdown.
        for (Cost cost:order.getCost()){
            ItemCartPriceBinding binding=ItemCartPriceBinding.inflate(getLayoutInflater());
            binding.tvPrice.setText(cost.getKey() + "："+cost.getValue()+"元");
            mViewBinding.llPriceDetail.addView(binding.getRoot());
        }
        resetTotalPrice();
    }

    private void resetTotalPrice(){
        // Sums every cost, negative coupon entries included: e.g. 200 + 100 express − 30 coupon
        // gives 270 and the label "支付". An exact 0 selects "提交订单".
        double totalPrice=0;
        for (Cost cost: order.getCost()){
            totalPrice+=cost.getValue();
        }
        mTotalPrice=totalPrice;
        mViewBinding.tvTotalPrice.setText("￥"+totalPrice);
        if (mTotalPrice==0){
            mViewBinding.tvPay.setText("提交订单");
        }else {
            mViewBinding.tvPay.setText("支付");
        }
    }

    private void setupAddress(){
        mViewBinding.tvReceiverName.setText(currConsigneeDto.getContact());
        mViewBinding.tvReceiverPhone.setText(currConsigneeDto.getPhone());
        mViewBinding.tvReceiverAddress.setText(currConsigneeDto.getProvince()+currConsigneeDto.getCity()+currConsigneeDto.getDistrict()+currConsigneeDto.getAddress());
    }

    private void setupReturnAddress(){
        mViewBinding.tvReturnName.setText(returnConsigneeDto.getContact());
        mViewBinding.tvReturnPhone.setText(returnConsigneeDto.getPhone());
        mViewBinding.tvReturnAddress.setText(returnConsigneeDto.getProvince()+returnConsigneeDto.getCity()+returnConsigneeDto.getDistrict()+returnConsigneeDto.getAddress());
    }

    @OnClick(R.id.tv_pay)
    public void pay(){
        // The receiver address is checked first; contact, phone and the accurate field must all be
        // non-empty, otherwise the user is sent to edit it.
        if (currConsigneeDto==null|| TextUtils.isEmpty(currConsigneeDto.getContact())||TextUtils.isEmpty(currConsigneeDto.getPhone())||TextUtils.isEmpty(currConsigneeDto.getAccurate())){
            ToastUtil.showToast("请先补全地址信息");
            AddAddressActivity.start(this,currConsigneeDto,REQUEST_CHOOSE_ADDRESS);
        }else if (CollectionsUtil.isNotEmpty(order.getWashing())
                &&(returnConsigneeDto==null|| TextUtils.isEmpty(returnConsigneeDto.getContact())||TextUtils.isEmpty(returnConsigneeDto.getPhone())||TextUtils.isEmpty(returnConsigneeDto.getAccurate()))){
            ToastUtil.showToast("请先补全归还地址信息");
            AddAddressActivity.start(this,returnConsigneeDto,REQUEST_CHOOSE_RETURN_ADDRESS);
        }else {
            RemoteApi.getInstance().confirmOrder(order.get_id())
                    .doOnSubscribe(()->loadingDialog.show(getSupportFragmentManager()))
                    .subscribe(result -> {
                        loadingDialog.dismiss();
                        // The receiver is saved only after confirmation succeeds, so the next
                        // preview starts from it through AppCookie.getReceiveConsignee.
                        AppCookie.saveConsignee(currConsigneeDto);
                        // A zero total skips PayActivity and goes straight to order management;
                        // both paths post CreateOrderEvent and close this screen.
                        if (mTotalPrice==0){
                            mEventBus.post(new CreateOrderEvent());
                            startActivity(OrderManageActivity.class);
                            finish();
                        }else {
                            PayActivity.start(this, order);
                            mEventBus.post(new CreateOrderEvent());
                            finish();
                        }
                    }, error -> {
                        loadingDialog.dismiss();
                        ToastUtil.toastError(error.getMessage());
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(GetCouponSuccessEvent event){
        // Re-queries the number of usable coupons for the current total whenever a
        // GetCouponSuccessEvent arrives.
        loadMyCoupons();
    }

    /**
     * 启动订单预览界面
     */
    public static void start(Context context, Order order){
        Intent intent=new Intent(context,OrderPreviewActivity.class);
        // The "obj" extra selects the preview mode in initViews.
        intent.putExtra("obj",order);
        context.startActivity(intent);
    }

    /**
     * 启动订单预览界面
     */
    public static void start(Context context, String orderId){
        Intent intent=new Intent(context,OrderPreviewActivity.class);
        // The "id" extra selects the detail mode, which initViews checks before "obj".
        intent.putExtra("id",orderId);
        context.startActivity(intent);
    }

    private void loadRecentAddress(){
        RemoteApi.getInstance().getRecentAddress().subscribe(consigneeDto -> {
            // A recent address that lacks a contact, phone or address is treated like a failed
            // request, and the device location is used instead.
            if (TextUtils.isEmpty(consigneeDto.getContact())||TextUtils.isEmpty(consigneeDto.getPhone())||TextUtils.isEmpty(consigneeDto.getAddress())){
                loadCurrLocation();
            }else {
                consigneeDto.setOrder_id(order.get_id());
                uploadAddress(consigneeDto);
                uploadReturnAddress(consigneeDto);
            }
        },error -> {
            loadCurrLocation();
        });
    }

    private void loadCurrLocation(){
        // A cached last location is used at once; otherwise a single fix is requested.
        AMapLocation location= SyncLocationManager.getInstance().getLastLocation();
        if (location!=null){
            gotCurrLocation(location);
        }else {
            SyncLocationManager.getInstance().requestOnceLocation(new SyncLocationManager.OnceLocationListener() {
                @Override
                public void onSuccess(AMapLocation aMapLocation) {
                    // The fix is applied only if no receiver has been accepted in the meantime, so
                    // it never overwrites an address that was chosen or uploaded. A failed fix
                    // leaves the address unset, and pay() then sends the user to add one.
                    if (currConsigneeDto==null){
                        gotCurrLocation(aMapLocation);
                    }
                }

                @Override
                public void onFail(int errCode) {

                }
            });
        }
    }

    private void gotCurrLocation(AMapLocation location){
        User user= UserManager.getInstance().getUser();
        ConsigneeDto consigneeDto=new ConsigneeDto();
        String name=user.getRealName();
        // The contact name falls back from the real name to the nickname and then to the account
        // phone.
        if (TextUtils.isEmpty(name)) name=user.getNickName();
        if (TextUtils.isEmpty(name)) name=user.getPhone();
        consigneeDto.setContact(name);
        consigneeDto.setPhone(user.getRealPhone());
        consigneeDto.setProvince(location.getProvince());
        consigneeDto.setCity(location.getCity());
        consigneeDto.setDistrict(location.getDistrict());
        consigneeDto.setAddress(location.getAddress());
        // A non-empty accurate value lets this address pass the completeness check in pay().
        consigneeDto.setAccurate("..");
        consigneeDto.setOrder_id(order.get_id());
        uploadAddress(consigneeDto);
        // The same object is uploaded as both receiver and return address, so both fields may end
        // up holding one instance.
        uploadReturnAddress(consigneeDto);
    }

    private void loadSupportCities(){
        RemoteApi.getInstance().getSupportCities().subscribe(cities -> {
            supportCities=cities;
            // The cities and the receiver arrive from separate requests; whichever finishes second
            // runs checkSixArrive, here or in uploadAddress.
            if (currConsigneeDto!=null){
                checkSixArrive();
            }
        },error -> {});
    }

    private void checkSixArrive(){
        boolean support=false;
        // The express option is offered only when a supported city equals the receiver's city
        // exactly.
        for (String supportCity:supportCities){
            if (TextUtils.equals(supportCity, currConsigneeDto.getCity())){
                support=true;
                break;
            }
        }
        mViewBinding.llSixArrive.setVisibility(support?View.VISIBLE:View.GONE);
        // Each accepted receiver address turns the express option off both on screen and on the
        // server, so a fee chosen for an earlier address does not carry over.
        mViewBinding.cbSixArrive.setChecked(false);
        uploadSixArrived(false);
        // This replaces the listener set in initViews, so from here on a toggle uploads the choice
        // and the total is re-summed only after the server accepts it.
        mViewBinding.cbSixArrive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ignoreSixArriveChange){
                    uploadSixArrived(isChecked);
                }
            }
        });
    }

    @OnClick(R.id.ll_choose_address)
    public void chooseAddress(){
        // These clicks do nothing until an order is present, because the upload after editing
        // needs its id.
        if (order!=null){
            AddAddressActivity.start(this,currConsigneeDto,REQUEST_CHOOSE_ADDRESS);
        }
    }

    @OnClick(R.id.ll_return_address)
    public void chooseReturnAddress(){
        if (order!=null){
            AddAddressActivity.start(this,returnConsigneeDto,REQUEST_CHOOSE_RETURN_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; each request code reads its object from a
        // different extra.
        if (resultCode==RESULT_OK){
            if (requestCode==REQUEST_CHOOSE_ADDRESS){
                ConsigneeDto consigneeDto=data.getParcelableExtra("obj");
                uploadAddress(consigneeDto);
            }else if (requestCode==REQUEST_CHOOSE_RETURN_ADDRESS){
                ConsigneeDto consigneeDto=data.getParcelableExtra("obj");
                uploadReturnAddress(consigneeDto);
            }else if (requestCode==REQUEST_COUPON){
                Coupon coupon=data.getParcelableExtra("coupon");
                uploadCoupon(coupon);
            }
        }
    }

    private void uploadCoupon(Coupon coupon){
        // The coupon is applied on the server first, and the local cost list changes only after
        // that succeeds.
        RemoteApi.getInstance().useCouponForOrder(order.get_id(), coupon.get_id())
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    mViewBinding.tvCouponName.setText("满减优惠券");
                    mViewBinding.tvCouponDiscount.setText("-￥"+coupon.getDiscount());
                    // Mirrors the server-side discount locally as a negative cost so that the
                    // summed total drops. The order holds one coupon, so an earlier pick's cost
                    // is replaced.
                    for (Cost cost:order.getCost()){
                        if (cost.getKey().equals("满减优惠")){
                            order.getCost().remove(cost);
                            break;
                        }
                    }
                    order.getCost().add(new Cost("满减优惠",-coupon.getDiscount()));
                    setupViews();
                }, error -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(error.getMessage(),"选择优惠券失败");
                });
    }

    private void uploadAddress(ConsigneeDto consigneeDto){
        // The order id is written into the DTO before sending, so the server can tie the address
        // to this order.
        consigneeDto.setOrder_id(order.get_id());
        RemoteApi.getInstance().setOrderReceiver(consigneeDto)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    // The receiver field changes only after the server accepts it, so a failed
                    // upload keeps the previous address on screen.
                    currConsigneeDto=consigneeDto;
                    if (supportCities!=null){
                        checkSixArrive();
                    }
                    setupAddress();
                }, error -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(error.getMessage(),"选择地址失败");
                });
    }

    private void uploadReturnAddress(ConsigneeDto consigneeDto){
        consigneeDto.setOrder_id(order.get_id());
        RemoteApi.getInstance().setWashingReturnReceiver(consigneeDto)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    // As with the receiver, the field is replaced only on success.
                    returnConsigneeDto=consigneeDto;
                    setupReturnAddress();
                }, error -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(error.getMessage(),"设置归还地址失败");
                });
    }

    private void uploadSixArrived(boolean checked){
        // The server is told first; the local fee entry follows only on success, so the total
        // matches what the server accepted.
        RemoteApi.getInstance().setOrderExpress(order.get_id(), checked)
                .subscribe(result -> {
                    if (checked){
                        // An entry already supplied by the server also counts, which prevents
                        // adding a second fee.
                        if (!haveSixArriveCost()){
                            // A fixed fee of 100.0 is added locally under the key "6小时达服务".
                            order.getCost().add(new Cost("6小时达服务",100.0));
                            setupViews();
                        }
                    }else {
                        // Only the first entry whose key contains "6小时" is removed; the loop stops
                        // right after the removal.
                        for (Cost cost:order.getCost()){
                            if (cost.getKey().contains("6小时")){
                                order.getCost().remove(cost);
                                setupViews();
                                break;
                            }
                        }
                    }
                }, error -> {
                    ToastUtil.toastError(error.getMessage(),"设置6小时达失败");
                    // The checkbox is set back to match the fee currently shown in the total.
                    boolean have=haveSixArriveCost();
                    // For example, a failed attempt to turn the option on leaves no fee entry, so
                    // have is false while the box is checked, and the box is silently unchecked.
                    if (mViewBinding.cbSixArrive.isChecked()!=have){
                        ignoreSixArriveChange=true;
                        mViewBinding.cbSixArrive.setChecked(have);
                        ignoreSixArriveChange=false;
                    }
                });
    }

    private boolean haveSixArriveCost(){
        // Both the success and error paths of uploadSixArrived rely on this check to keep the
        // checkbox and the fee list in agreement.
        for (Cost cost:order.getCost()){
            // The express fee is recognised by the substring "6小时" in its key.
            if (cost.getKey().contains("6小时")){
                return true;
            }
        }
        return false;
    }
}
