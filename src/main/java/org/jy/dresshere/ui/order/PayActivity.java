/*
 * Runs one checkout screen for three kinds of payment: an order, a VIP subscription price, or a
 * damage compensation for a returned product. Each static launcher puts one of these into the
 * Intent under its own key, and initViews copies it into one of three fields. Every later method
 * branches on whichever field is non-null. On confirm, the chosen channel (Alipay or WeChat)
 * builds a bill title, an amount in cents and extra parameters, then hands them to BCPay with the
 * shared bcCallback. A reported success is checked against the server by queryPayResult, which
 * polls and posts an event bus message for the payment type before closing.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

import java.util.HashMap;
import java.util.Map;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityPayBinding;
import org.jy.dresshere.event.BuyVipSuccessEvent;
import org.jy.dresshere.event.CompensateSuccessEvent;
import org.jy.dresshere.event.PaySuccessEvent;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.model.VipPrice;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.user.UserInfoActivity;
import org.jy.dresshere.util.BillUtils;

import rx.Subscriber;

@ContentView(R.layout.activity_pay)
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /**
     * Intent extra key for the compensation flow; the order flow uses the literal key "obj" and
     * the VIP flow uses KEY_BUY_VIP.
     */
    private static final String KEY_RETURN_PRODUCT = "compensate";

    /**
     * At most one of order, returnProduct and vipPrice is set, because initViews reads the extras
     * through an else-if chain. That single non-null field decides the amounts, parameters and
     * status query used everywhere else.
     */
    Order order;
    ReturnProduct returnProduct;

    VipPrice vipPrice;

    /**
     * One dialog instance is shared across the whole flow. The pay methods show it, and it is
     * dismissed on cancel, on failure or when polling ends.
     */
    LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    public final static String KEY_BUY_VIP="buy_vip";

    /**
     * Reads the payment subject from the Intent in a fixed priority (order, then VIP, then
     * compensation) and sets the matching title. It finishes at once if none is present, so the
     * other methods never see all three fields null.
     */
    protected void initViews() {
        super.initViews();
        // The two radio buttons are not in a RadioGroup, so checking one manually unchecks the
        // other to keep the choice exclusive.
        mViewBinding.rbZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewBinding.rbWx.setChecked(false);
            }
        });
        mViewBinding.rbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewBinding.rbZfb.setChecked(false);
            }
        });
        if (haveIntentParam("obj")) {
            order = getIntent().getParcelableExtra("obj");
            setTitle("订单支付");
        } else if(haveIntentParam(KEY_BUY_VIP)){
            vipPrice=getIntent().getParcelableExtra(KEY_BUY_VIP);
            setTitle("购买会员支付");
        }else if(haveIntentParam(KEY_RETURN_PRODUCT)){
            returnProduct = getIntent().getParcelableExtra(KEY_RETURN_PRODUCT);
            setTitle("损坏赔偿支付");
        }
        if (order == null && vipPrice==null&&returnProduct==null) {
            finish();
            return;
        }
        setupViews();
    }

    /**
     * Shows the amount to pay. The VIP case shows a zero discount, the compensation case clears
     * the discount text, and the order case leaves the discount view as the layout has it.
     */
    private void setupViews() {
        if(vipPrice!=null){
            mViewBinding.tvTotalPrice.setText("￥" + vipPrice.getTotalPrice());
            mViewBinding.tvDiscount.setText("优惠￥0");
        }else  if (order != null) {
            mViewBinding.tvTotalPrice.setText("￥" + order.getTotalPrice());
        }else if(returnProduct!=null){
            mViewBinding.tvTotalPrice.setText("￥" + returnProduct.getCompensate().getFee());
            mViewBinding.tvDiscount.setText("");
        }
    }

    /**
     * Tapping either payment row checks its radio button. On confirm, Alipay is used only when its
     * button is checked; any other state, including neither button checked, goes to WeChat.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                mViewBinding.rbWx.setChecked(true);
                break;
            case R.id.ll_alipay:
                mViewBinding.rbZfb.setChecked(true);
                break;
            case R.id.tv_sure:
                if (mViewBinding.rbZfb.isChecked()) {
                    payAlipay();
                } else {
                    payWechat();
                }
        }
    }

    /**
     * Builds the Alipay request for whichever subject is set. The extra parameters carry the user
     * id, a payment_type of VIP, ORDER or COMPENSATE, and the matching id for the server to link
     * the bill.
     */
    public void payAlipay() {
        loadingDialog.show(getSupportFragmentManager());
        Map<String, String> mapOptional = new HashMap<>();
        int price = 0;
        String billTitle = "";
        if (vipPrice != null) {
            mapOptional.put("user_id", UserManager.getInstance().getUserId());
            mapOptional.put("payment_type", "VIP");
            mapOptional.put("subscription_id", vipPrice.get_id());
            // Converts yuan to cents and truncates toward zero; for example, 12.5 becomes 1250.
            price = (int) (vipPrice.getTotalPrice() * 100.0);
            billTitle = "Dresshere购买VIP订单支付";
        }else if (order != null) {
            mapOptional.put("user_id", UserManager.getInstance().getUserId());
            mapOptional.put("order_id", order.get_id());
            mapOptional.put("payment_type", "ORDER");
            price = (int) (order.getTotalPrice() * 100.0);
            billTitle = "Dresshere订单支付";
        }else if (returnProduct!=null){
            mapOptional.put("payment_type","COMPENSATE");
            mapOptional.put("user_id",UserManager.getInstance().getUserId());
            mapOptional.put("compensate_id",returnProduct.getCompensate().getCompensate_id());
            price = (int) (returnProduct.getCompensate().getFee() * 100.0);
            billTitle = "Dresshere损坏赔偿订单支付";
        }
        // The bill number comes from BillUtils using the price. The result arrives asynchronously
        // in bcCallback, which handles the loading dialog shown above.
        BCPay.getInstance(this).reqAliPaymentAsync(
                billTitle,                                   // 订单标题
                price,                                   // 订单金额(分)
                BillUtils.genBillNum(price),                // 订单流水号
                mapOptional,
                bcCallback
        );
    }


    /**
     * Same request shape as payAlipay, but sent through WeChat. It first checks that the WeChat
     * app supports payment; if it does not, it shows a toast and skips the loading dialog, so
     * nothing is left to dismiss.
     */
    public void payWechat() {
        if (BCPay.isWXAppInstalledAndSupported() &&
                BCPay.isWXPaySupported()) {//判断微信app是否安装和支持微信支付
            loadingDialog.show(getSupportFragmentManager());
            Map<String, String> mapOptional = new HashMap<>();
            int price = 0;
            String billTitle = "";
            if (vipPrice != null) {
                mapOptional.put("user_id", UserManager.getInstance().getUserId());
                mapOptional.put("payment_type", "VIP");
                mapOptional.put("subscription_id", vipPrice.get_id());
                price = (int) (vipPrice.getTotalPrice() * 100.0);
                billTitle = "Dresshere购买VIP订单支付";
            } else if (order != null) {
                mapOptional.put("order_id", order.get_id());
                mapOptional.put("payment_type", "ORDER");
                price = (int) (order.getTotalPrice() * 100.0);
                billTitle = "Dresshere订单支付";
            } else if (returnProduct != null) {
                mapOptional.put("payment_type", "COMPENSATE");
                mapOptional.put("user_id", UserManager.getInstance().getUserId());
                mapOptional.put("compensate_id", returnProduct.getCompensate().getCompensate_id());
                price = (int) (returnProduct.getCompensate().getFee() * 100.0);
                billTitle = "Dresshere损坏赔偿订单支付";
            }
            BCPay.getInstance(this).reqWXPaymentAsync(
                    billTitle, // 订单标题
                    price, // 订单金额(分)
                    BillUtils.genBillNum(price), // 订单流水号
                    mapOptional, // 扩展参数
                    bcCallback); // 支付完成后回调入口

        } else {
            ToastUtil.showToast("您尚未安装微信或者安装的微信版本不支持");
        }
    }

    /**
     * Shared completion handler for both channels. The result object is cast to BCPayResult to
     * read its result string and error details.
     */
    private BCCallback bcCallback = bcResult -> {

        final BCPayResult bcPayResult = (BCPayResult) bcResult;

        final String result = bcPayResult.getResult();

        switch (result) {
            // SUCCESS leaves the loading dialog open, because the local success is only confirmed
            // after queryPayResult checks the server, and that method dismisses it.
            case "SUCCESS":
                queryPayResult(0);
                break;
            case "CANCEL":
                loadingDialog.dismiss();
                ToastUtil.showToast("取消支付");
                break;
            case "FAIL":
                loadingDialog.dismiss();
                Log.e(getLocalClassName(),
                        "支付失败：" + bcPayResult.getErrCode() + " # " + bcPayResult.getErrMsg() + " # "
                                + bcPayResult.getDetailInfo());
                ToastUtil.showToast("支付失败：" + bcPayResult.getErrCode() + " # " + bcPayResult.getErrMsg()
                        + " # " + bcPayResult.getDetailInfo());
                break;
            default:
                loadingDialog.dismiss();
                Log.e(getLocalClassName(), "未知错误：" +
                        result);
                ToastUtil.showToast("未知错误：" + result);
                break;
        }
    };

    /**
     * Asks the server whether the payment went through, using the status endpoint for the current
     * subject. It retries after 2000 ms while count is below 3. Starting from 0, that makes at
     * most four queries (count 0, 1, 2, 3) with three delays in between.
     */
    final void queryPayResult(int count) {
        Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is retried like an unconfirmed result. Only after the fourth
                // failure does the dialog show the error message.
                if (count < 3) {
                    // postDelayed on a view runs the retry on the UI thread after the delay. The
                    // captured count is incremented in each new call.
                    mViewBinding.tvTotalPrice.postDelayed(() -> queryPayResult(count + 1), 2000);
                } else {
                    loadingDialog.dismiss();
                    new CommDialog.Builder(PayActivity.this)
                            .setTitle("支付结果").setMessage("查询结果失败：" + e.getMessage())
                            .setConfirmButton("确定", (dialog) -> {
                                if (order != null) {
                                    mEventBus.post(new PaySuccessEvent(order.get_id()));
                                }
                                finish();
                            }).show();
                }
            }

            @Override
            public void onNext(Boolean result) {
                // On confirmation, each subject posts its own event. The order case also opens the
                // order detail screen, and the VIP case opens the user info screen; all cases then
                // close this screen.
                if (result) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("支付成功");
                    if (order != null) {
                        mEventBus.post(new PaySuccessEvent(order.get_id()));
                        OrderDetailActivity.start(PayActivity.this, new Order(order.get_id()));
                    } else if(vipPrice!=null){
                        mEventBus.post(new BuyVipSuccessEvent());
                        ToastUtil.showToast("购买成功");
                      startActivity(UserInfoActivity.class);
                    }else if(returnProduct!=null){

                        mEventBus.post(new CompensateSuccessEvent());
                        ToastUtil.showToast("赔偿成功");
                    }
                    finish();
                } else {
                    // The server has not confirmed the payment yet, so it schedules another query
                    // until four have been made. After that, a dialog asks the user to contact
                    // support.
                    if (count < 3) {
                        mViewBinding.tvTotalPrice.postDelayed(() -> queryPayResult(count + 1), 2000);
                    } else {
                        loadingDialog.dismiss();
                        new CommDialog.Builder(PayActivity.this)
                                .setTitle("支付结果").setMessage("支付失败，请联系客服")
                                .setConfirmButton("确定", (dialog) -> {
                                    if (order != null) {
                                        mEventBus.post(new PaySuccessEvent(order.get_id()));
                                    }
                                    finish();
                                }).show();
                    }
                }
            }
        };
        // No branch matches only if all three fields are null, and initViews has already finished
        // the activity in that case. The VIP status query takes no id.
        if (order != null) {
            RemoteApi.getInstance().getPaymentStatus(order.get_id()).subscribe(subscriber);
        } else if(vipPrice!=null){
            RemoteApi.getInstance().getVipPaymentStatus().subscribe(subscriber);
        }else if(returnProduct!=null){
            RemoteApi.getInstance().getCompensatePaymentStatus(returnProduct.getCompensate().getCompensate_id()).subscribe(subscriber);
        }
    }

    /**
     * Opens the screen for paying an order; initViews reads it back from the "obj" key.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("obj", order);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for buying the given VIP price option.
     */
    public static void startBuyVip(Context context, VipPrice vipPrice) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(KEY_BUY_VIP, vipPrice);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for paying the compensation attached to the returned product. Its
     * compensate id and fee are read from getCompensate().
     */
    public static void startCompensate(Context context, ReturnProduct returnProduct){
        Intent intent=new Intent(context,PayActivity.class);
        intent.putExtra(KEY_RETURN_PRODUCT,returnProduct);
        context.startActivity(intent);
    }
}
