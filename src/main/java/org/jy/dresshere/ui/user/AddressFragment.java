/*
 * Shows the user's addresses from the remote API in a pull-to-refresh list and keeps that list in
 * step with create, edit and delete actions. initViews sets up the add menu and the refresh
 * listener, which calls loadCollect to fetch data into mDatas. Each row binds one Address: the
 * edit button opens CreateAddressActivity, and a long press opens a delete confirmation that calls
 * the API before removing the entry. Created and modified addresses arrive as event-bus events on
 * the main thread. After a delete or a modify, the list is written back to the stored user. After
 * a delete or a create, a ChangedAddressCountEvent carries the new count.
 */
package org.jy.dresshere.ui.user;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemAddressBinding;
import org.jy.dresshere.event.ChangedAddressCountEvent;
import org.jy.dresshere.event.CreateAddressSuccessEvent;
import org.jy.dresshere.event.ModifyAddressSuccessEvent;
import org.jy.dresshere.model.Address;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class AddressFragment extends BaseListFragment<Address,ItemAddressBinding> {

    /**
     * One dialog instance is reused for every delete request. It is shown on subscribe and
     * dismissed in both the success and error callbacks.
     */
    private LoadingDialogFragment loadingDialog=LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("地址管理");
        mToolbar.inflateMenu(R.menu.menu_add);
        // The clicked item is not checked, so any menu item starts CreateAddressActivity.
        mToolbar.setOnMenuItemClickListener(item -> {
            startActivity(CreateAddressActivity.class);
            return false;
        });

        setEmptyText("暂无地址");
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: refresh action of the pull-to-refresh list
            if(action==PullToRefreshRecycler.ACTION_PULL_REFRESH)
                loadCollect();
        });
        // Puts the list into its refreshing state when the screen opens. The listener above loads
        // data only for ACTION_PULL_REFRESH.
        mRefreshRecycler.setRefreshing();
    }

    private void loadCollect(){
        RemoteApi.getInstance().getAddresses()
                .subscribe(o->{
                    // The refresh is completed first in both callbacks, so the header stops
                    // whether the request succeeds or fails.
                    mRefreshRecycler.onRefreshCompleted();
                    putData(o);
                    // The empty flag is computed from mDatas after putData, so a result of zero
                    // addresses shows the empty text.
                    setEmpty(mDatas.isEmpty());
                },e->{
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected ItemAddressBinding getItemViewDataBinding() {
        return ItemAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemAddressBinding itemBinding, int position) {
        Address address=mDatas.get(position);
        // The two parts are joined with no separator: "A" + "B" gives "AB".
        itemBinding.tvAddress.setText(address.getAddress()+address.getAccurate());
        itemBinding.tvLabel.setText(address.getLabel());
        itemBinding.tvName.setText(address.getContact());
        itemBinding.tvPhone.setText(address.getPhone());
        // Listeners are set again on every bind, so each one captures this position's Address
        // rather than one left over from a recycled view.
        itemBinding.ibEdit.setOnClickListener(v->CreateAddressActivity.start(getActivity(),address));
        itemBinding.getRoot().setOnLongClickListener(v->{
            showDeleteDialog(address);
            return false;
        });
    }

    private void showDeleteDialog(Address address){
        new CommDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("确认删除此地址？")
                .setCancelButton("取消",null)
                .setConfirmButton("确定",dialog ->
                        RemoteApi.getInstance().deleteAddress(address.getId())
                        .doOnSubscribe(()->loadingDialog.show(getFragmentManager()))
                        .subscribe(result->{
                            loadingDialog.dismiss();
                            // Removes the same instance that was bound to the row, then redraws
                            // the list and recomputes the empty state.
                            mDatas.remove(address);
                            mAdapter.notifyDataSetChanged();
                            setEmpty(mDatas.isEmpty());
                            User user= UserManager.getInstance().getUser();
                            // Stores the list after the removal, so the saved user no longer holds
                            // the deleted address.
                            user.setAddresses(mDatas);
                            UserManager.getInstance().saveUser(user);
                            mEventBus.post(new ChangedAddressCountEvent(mDatas.size()));
                        },e->{
                            loadingDialog.dismiss();
                            ToastUtil.toastError(e.getMessage());
                        })).show();
    }

    //添加地址
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CreateAddressSuccessEvent event){
        // The new address is appended at the end, and the count event reports the size after the
        // add.
        mDatas.add(event.address);
        mAdapter.notifyDataSetChanged();
        setEmpty(mDatas.isEmpty());
        mEventBus.post(new ChangedAddressCountEvent(mDatas.size()));
    }

    //地址修改跟新
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ModifyAddressSuccessEvent event){
        // Ids are compared with TextUtils.equals, which treats two null ids as equal. Fields are
        // copied into the matched entry in place, and the loop stops at the first match. If no id
        // matches, nothing is changed, but the list is still redrawn and saved.
        for(Address item:mDatas){
            if(!TextUtils.equals(item.getId(),event.address.getId()))
                continue;
            item.setLabel(event.address.getLabel());
            item.setProvince(event.address.getProvince());
            item.setCity(event.address.getCity());
            item.setDistrict(event.address.getDistrict());
            item.setAccurate(event.address.getAccurate());
            item.setAddress(event.address.getAddress());
            item.setContact(event.address.getContact());
            item.setPhone(event.address.getPhone());
            item.setLocation(event.address.getLocation());
            break;
        }

        mAdapter.notifyDataSetChanged();
        User user= UserManager.getInstance().getUser();
        user.setAddresses(mDatas);
        UserManager.getInstance().saveUser(user);
    }
}
