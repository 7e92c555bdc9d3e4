/*
 * Lets the user confirm a return of the leased products passed in through the intent extra "obj".
 * It shows them in a horizontal list, preselects a cached consignee address, lets the user pick
 * another through AddAddressActivity, and submits the products' lease ids with the chosen address.
 * The static start method writes the same "obj" extra that initViews reads. currConsigneeDto is
 * the state shared by setupViews, onActivityResult and confirm, and confirm refuses to submit
 * while it is null. On success it posts ReturnProductSuccessEvent and closes.
 */
package org.jy.dresshere.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.ProductReturnAdapter;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.databinding.ActivityReturnBinding;
import org.jy.dresshere.event.ReturnProductSuccessEvent;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.ui.user.AddAddressActivity;
import org.jy.dresshere.util.CollectionsUtil;

@ContentView(R.layout.activity_return)
public class ReturnActivity extends BaseActivity<ActivityReturnBinding> {
    /**
     * Passed to AddAddressActivity.start and matched in onActivityResult, so the two must stay the
     * same value.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 1001;

    /**
     * Created once in the constructor so that doOnSubscribe and both subscribe callbacks show and
     * dismiss the same dialog instance.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Null until a complete cached consignee or a picked address is set.
     */
    private ConsigneeDto currConsigneeDto;
    private ArrayList<ReturnProduct> products;

    public ReturnActivity()
    {
        loadingDialog=LoadingDialogFragment.newInstance();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("归还服饰");

        if(haveIntentParam("obj")) {
            products=getIntent().getParcelableArrayListExtra("obj");
        }

        // confirm iterates products without a null check, so a missing extra closes the screen
        // before any view is set up.
        if(products==null) {
            finish();
            return;
        }

        setupViews();
    }

    private void setupViews(){
        ConsigneeDto consigneeDto=AppCookie.getCacheConsignee();

        // A cached consignee counts only when both contact and phone are non-empty; the address
        // text itself is not checked, and otherwise currConsigneeDto stays null.
        if(consigneeDto==null
                || TextUtils.isEmpty(consigneeDto.getContact())
                || TextUtils.isEmpty(consigneeDto.getPhone())
                ) {
            mViewBinding.tvAddress.setText("选择地址");
        } else {
            currConsigneeDto=consigneeDto;

            mViewBinding.tvReceiverName.setText(consigneeDto.getContact());
            mViewBinding.tvReceiverPhone.setText(consigneeDto.getPhone());
            mViewBinding.tvReceiverAddress.setText(consigneeDto.getAddress());
            mViewBinding.tvAddress.setText("修改地址");

        }

        mViewBinding.tvAddress.setOnClickListener((v ->{
            // Passes the current consignee, possibly null, to the picker; the chosen one comes
            // back through onActivityResult under REQUEST_CHOOSE_ADDRESS.
            AddAddressActivity.start(this,currConsigneeDto,REQUEST_CHOOSE_ADDRESS);
        }) );


        // An empty list leaves the RecyclerView without an adapter rather than with an empty one.
        if(CollectionsUtil.isNotEmpty(products)){
            ProductReturnAdapter adapter = new ProductReturnAdapter(products);
            mViewBinding.rvProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mViewBinding.rvProducts.setAdapter(adapter);
        }
    }


    @OnClick(R.id.tv_sure)
    public void confirm(){
        if(currConsigneeDto==null) {
            ToastUtil.showToast("请先选择地址");
            return;
        }

        // Holds each product's lease id, one per product in list order, with duplicates kept.
        List<String> sizeIds=new ArrayList<>();
        for(ReturnProduct v:products) {
            sizeIds.add(v.getLease_id());
        }

        // The dialog appears when the request is subscribed, and both callbacks dismiss it first;
        // the success event lets the return list reload itself before this screen finishes.
        RemoteApi.getInstance().returnProducts(sizeIds,currConsigneeDto)
                .doOnSubscribe(()->loadingDialog.show(getSupportFragmentManager()))
                .subscribe(ret->{
                    loadingDialog.dismiss();

                    ToastUtil.showToast("申请成功");
                    mEventBus.post(new ReturnProductSuccessEvent());
                    finish();
                },e->{
                     loadingDialog.dismiss();
                     ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CHOOSE_ADDRESS:
                if(resultCode== Activity.RESULT_OK){
                    // Only RESULT_OK replaces the consignee, so cancelling the picker keeps the
                    // previous address.
                    currConsigneeDto=data.getParcelableExtra("obj");

                    mViewBinding.tvReceiverName.setText(currConsigneeDto.getContact());
                    mViewBinding.tvReceiverPhone.setText(currConsigneeDto.getPhone());
                    mViewBinding.tvReceiverAddress.setText(currConsigneeDto.getAddress());
                }
                break;
        }
    }

    /**
     * Writes the list under the same "obj" key that initViews reads back.
     */
    public static void start(Context cxt, ArrayList<ReturnProduct> products) {
        Intent intent = new Intent(cxt, ReturnActivity.class);
        intent.putParcelableArrayListExtra("obj",products);
        cxt.startActivity(intent);
    }
}
