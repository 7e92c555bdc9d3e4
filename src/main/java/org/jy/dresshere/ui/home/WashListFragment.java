/*
 * Lists wash categories fetched for a sex value and lets each row choose a count and add it to the
 * cart. The sex comes from the logged-in user, else from the saved "KEY_SEX" preference, and an
 * empty value becomes null. The list refreshes only by pull, load-more is off, and initViews
 * starts the first refresh. Counts live on the ProductCategory items in mDatas, so the plus and
 * minus buttons update their row's views directly. A successful add-cart posts an AddCartEvent.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemWashBinding;
import org.jy.dresshere.event.AddCartEvent;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

/**
 * 衣物清洗列表页
 */
public class WashListFragment extends BaseListFragment<ProductCategory, ItemWashBinding> {
    /**
     * One dialog instance is reused for every add-cart request.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("衣物清洗");

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        setEmptyText("暂无数据");
        // The list is shown as empty until the first load fills it.
        setEmpty(true);
        mRefreshRecycler.setLoadMoreEnabled(false);
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: pull-to-refresh action
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                loadData();
            }
        });
        // Starts a refresh as soon as the view is set up, so the list loads without a pull.
        mRefreshRecycler.onRefresh();
    }

    private void loadData() {
        // Stays null when no user is logged in and no preference is saved; an empty string is also
        // turned into null below.
        String sex = null;
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = null;
        }
        RemoteApi.getInstance()
                .getCategories(sex)
                .subscribe(productCategories -> {
                    // The refresh indicator is completed on both the success and the error path,
                    // so it never stays spinning.
                    mRefreshRecycler.onRefreshCompleted();
                    putData(productCategories);
                    // Emptiness is checked on mDatas after putData has filled it, not on the
                    // response alone.
                    setEmpty(mDatas.isEmpty());
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected ItemWashBinding getItemViewDataBinding() {
        return ItemWashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemWashBinding itemBinding, int position) {
        ProductCategory category = mDatas.get(position);

        ImageUtil.displayImage(this, itemBinding.ivImage, category.getIcon());
        itemBinding.tvName.setText(category.getName());
        // The total price is read from the item, so it follows the item's current count.
        itemBinding.tvPrice.setText("￥ " + category.getWashPrice());
        itemBinding.tvTotalPrice.setText("￥ " + category.getTotalPrice());
        // The listeners are set again on each bind and capture this position's category, so a
        // recycled row acts on the item it now shows.
        itemBinding.tvAddOne.setOnClickListener(v -> addOne(category, itemBinding));
        itemBinding.tvMinusOne.setOnClickListener(v -> minusOne(category, itemBinding));
        // Concatenating with "" makes a String; passing the int directly would make setText treat
        // it as a resource id.
        itemBinding.tvCount.setText("" + category.getCount());
        itemBinding.tvAddCart.setOnClickListener(v -> addCart(category));
    }

    private void addCart(ProductCategory category) {
        RemoteApi.getInstance()
                .addCart("洗衣", category.getId(), category.getCount())
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("添加购物车成功");

                    mEventBus.post(new AddCartEvent());
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void addOne(ProductCategory item, ItemWashBinding binding) {
        item.setCount(item.getCount() + 1);
        binding.tvCount.setText("" + item.getCount());
        binding.tvTotalPrice.setText("￥ " + item.getTotalPrice());
    }

    private void minusOne(ProductCategory item, ItemWashBinding binding) {
        // Counts never drop below 1: a count of 1 stays 1, while a count of 3 becomes 2.
        if (item.getCount() == 1) return;
        item.setCount(item.getCount() - 1);
        binding.tvCount.setText("" + item.getCount());
        binding.tvTotalPrice.setText("￥ " + item.getTotalPrice());
    }
}
