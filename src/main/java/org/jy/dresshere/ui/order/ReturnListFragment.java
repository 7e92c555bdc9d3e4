/*
 * Lists the user's leased products, lets the user pick some to return, and opens ReturnActivity
 * with them. A toolbar item toggles an editing flag that shows the bottom return bar and, after a
 * full rebind, checkboxes on items whose status is "待归还". Tapping such an item flips the checked
 * flag stored on the ReturnProduct itself, and doReturn gathers the checked items from mDatas.
 * Pull-to-refresh, ReturnProductSuccessEvent and CompensateSuccessEvent all reload the list
 * through loadData, which hands results to putData.
 */
package org.jy.dresshere.ui.order;

import android.graphics.Paint;
import android.view.MenuItem;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.CommUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.BottomReturnListBinding;
import org.jy.dresshere.databinding.ItemReturnBinding;
import org.jy.dresshere.event.CompensateSuccessEvent;
import org.jy.dresshere.event.ReturnProductSuccessEvent;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class ReturnListFragment extends BaseListFragment<ReturnProduct,ItemReturnBinding> {
    private MenuItem menuItem;
    /**
     * Read by bindItemView for checkbox visibility; only the toolbar item changes it.
     */
    private boolean editing;

    private BottomReturnListBinding bottomBinding;

    @Override
    protected void initViews(View v) {
        super.initViews(v);

        setTitle("订阅管理");

        mToolbar.inflateMenu(R.menu.menu_return);
        // The lambda parameter shadows the field, hence this.menuItem; notifyDataSetChanged is
        // needed because checkbox visibility is computed only when an item binds. Leaving edit
        // mode does not clear checked flags, so earlier picks reappear on the next edit.
        mToolbar.setOnMenuItemClickListener(menuItem-> {
            if(editing) {
                this.menuItem.setTitle("归还");
                editing=false;
                bottomBinding.getRoot().setVisibility(View.GONE);
            } else {
                this.menuItem.setTitle("取消");
                editing=true;
                bottomBinding.getRoot().setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            return false;
        });

        // Assigned after the listener is registered, which is fine because the listener reads the
        // field only at click time.
        this.menuItem=mToolbar.getMenu().findItem(R.id.ab_return);

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(action ->{
            // 101: pull-to-refresh action
            if(action== PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                loadData();
            }

        });

        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setRefreshing();

        mRefreshRecycler.setLoadMoreEnabled(true);
        // Load-more is enabled but hasMore is false, since getReturnProducts takes no paging
        // arguments and loadData fetches the whole list in one call.
        mRefreshRecycler.setHasMore(false);
    }

    private void loadData() {
        RemoteApi.getInstance().getReturnProducts()
        .subscribe(ret->{
                    // The refresh is completed in both branches so the indicator also stops on
                    // error.
                    mRefreshRecycler.onRefreshCompleted();

                    putData(ret);

                },e->{
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected View getBottomView() {
        bottomBinding=BottomReturnListBinding.inflate(getLayoutInflater());
        bottomBinding.tvReturn.setOnClickListener((v)->{
                      doReturn();
        });

        // Hidden until the toolbar item switches on edit mode.
        bottomBinding.getRoot().setVisibility(View.GONE);
        return bottomBinding.getRoot();
    }

    @Override
    protected ItemReturnBinding getItemViewDataBinding() {
        return ItemReturnBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemReturnBinding itemBinding, int position) {
        ReturnProduct returnProduct=mDatas.get(position);

        // Visibility and checked state are both reapplied from the model on every bind, because
        // recycled views keep whatever the previous item left.
        itemBinding.checkbox.setVisibility(editing && returnProduct.getStatus().equals("待归还")?View.VISIBLE:View.GONE);
        itemBinding.checkbox.setChecked(returnProduct.isChecked());

        ImageUtil.displayImage(this, itemBinding.ivImage, returnProduct.getImage());

        itemBinding.tvName.setText(returnProduct.getName());
        itemBinding.tvProductSize.setText(returnProduct.getSize());

        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        itemBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        itemBinding.tvSalesPrice.setText("￥"+returnProduct.getPrice()+" ");

        itemBinding.tvSerialNumber.setText(returnProduct.getSerial_number());
        itemBinding.tvLeaseDays.setText("已订阅"+getLeaseDays(returnProduct)+"天");
        itemBinding.tvStatus.setText(returnProduct.getStatus());
        if(returnProduct.getStatus().equals("待赔偿")){
            itemBinding.tvLookCompensate.setVisibility(View.VISIBLE);
        }else{
            itemBinding.tvLookCompensate.setVisibility(View.GONE);
        }
        // Set on every item, although the button is visible only for status "待赔偿".
        itemBinding.tvLookCompensate.setOnClickListener((v)->{
            CompensateActivity.start(getActivity(),returnProduct);
        });

        itemBinding.getRoot().setOnClickListener(v->{
            // Taps change the checked flag only on items in status "待归还"; other items ignore them
            // even outside edit mode.
            if(!returnProduct.getStatus().equals("待归还"))  return;

            if(returnProduct.isChecked()){
                returnProduct.setChecked(false);
                itemBinding.checkbox.setChecked(false);
            }else{
                returnProduct.setChecked(true);
                itemBinding.checkbox.setChecked(true);
            }
        });
    }

    private int getLeaseDays(ReturnProduct returnProduct) {
        // Whole days between network time and the parsed createdAt; integer division truncates,
        // e.g. 36 hours is 129,600,000 ms / 86,400,000 = 1 day.
        long createAt= StringUtil.getRealDate(returnProduct.getCreatedAt());
        return (int)((CommUtil.getCurrNetTime()-createAt)/(24*3600*1000L));
    }

    private void doReturn()
    {
        ArrayList<ReturnProduct> products=new ArrayList<>();
        for(ReturnProduct v:mDatas) {
            if(v.isChecked()) {
                products.add(v);
            }
        }
        // At least one checked item is required before ReturnActivity opens.
        if(products.size()<1)  {
            ToastUtil.showToast("请至少选择一件服饰");
            return;
        }

        ReturnActivity.start(getActivity(),products);
    }

    /**
     * Reloads after ReturnActivity reports success, so returned items show their new status.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ReturnProductSuccessEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CompensateSuccessEvent event) {
        loadData();
    }
}
