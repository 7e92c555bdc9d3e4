/*
 * Shows a list of brands, each row with logo, name, product count, a three-column grid of that
 * brand's products and a collect icon. resetDatas fills the list that the holder reads by
 * position. setCollectStatus is shared by binding and by collect, so the icon follows the brand's
 * collected flag. Tapping a row opens the brand's detail screen. Tapping the icon either opens
 * login, or flips the flag and sends it to the server, undoing the flip on error.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemBrandGoodBinding;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

public class BrandAdapter extends BaseListAdapter {
	private List<ProductBrand> datas = new ArrayList<>();
	private Context context;

	public BrandAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies the given brands into the adapter's own list and redraws all rows; the passed list
	 * itself is not kept, and a null list throws.
	 */
	public void resetDatas(List<ProductBrand> labels) {
		this.datas.clear();
		this.datas.addAll(labels);
		notifyDataSetChanged();
	}

	@Override
	protected int getDataCount() {
		return datas.size();
	}

	@Override
	protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		return new NormalHolder(ItemBrandGoodBinding.inflate(LayoutInflater.from(context)));
	}

	class NormalHolder extends BaseViewHolder<ItemBrandGoodBinding> {
		public NormalHolder(ItemBrandGoodBinding viewDataBinding) {
			super(viewDataBinding);
		}

		@Override
		protected void bindView(final int position) {
			final ProductBrand item = datas.get(position);
			ImageUtil.displayImage(context, mItemBinding.ivRecommendBrand, item.getLogo());
			mItemBinding.tvName.setText(item.getName());
			setCollectStatus(item, mItemBinding);
			if (item.getProducts() != null) {
				// The count is the size of the product list, so 5 products give "5件服饰"; a null
				// list shows 0.
				mItemBinding.tvCount.setText(item.getProducts().size() + "件服饰");
			} else {
				mItemBinding.tvCount.setText("0" + "件服饰");
			}

			if (item.getProducts() != null && CollectionsUtil.isNotEmpty(item.getProducts())) {
				// A fresh layout manager and ProductAdapter are made on every bind, so a recycled
				// row shows only the current brand's products.
				mItemBinding.rvContent.setLayoutManager(new GridLayoutManager(context, 3));
				ProductAdapter adapter = new ProductAdapter(context);
				adapter.resetDatas(item.getProducts());
				mItemBinding.rvContent.setAdapter(adapter);
				mItemBinding.rvContent.setVisibility(View.VISIBLE);
			} else {
				mItemBinding.rvContent.setVisibility(View.GONE);
			}

			mItemBinding.ivCollect.setOnClickListener(v ->
					collect(item, mItemBinding)
			);

			mItemBinding.getRoot().setOnClickListener(v ->
					BrandDetailActivity.start(context, item)
			);
		}
	}

	private void collect(ProductBrand item, ItemBrandGoodBinding mItemBinding) {
		// A user who is not logged in is sent to the login choice screen, and the collected flag
		// stays unchanged.
		if (!UserManager.getInstance().isLogined()) {
			Intent intent = new Intent(context, LoginChooseActivity.class);
			context.startActivity(intent);
		} else {
			// The flag and icon change before the request is sent. The result is ignored. A failed
			// request shows a toast, and the flag and icon flip back.
			item.setCollected(!item.isCollected());
			setCollectStatus(item, mItemBinding);
			// The flag is sent after it has been flipped, so the request asks to collect a brand
			// that was not collected, and the reverse.
			RemoteApi.getInstance().collectBrand(item.getId(), item.isCollected())
					.subscribe(result -> {
					}, e -> {
						item.setCollected(!item.isCollected());
						setCollectStatus(item, mItemBinding);
						ToastUtil.toastError(e.getMessage());
					});
		}
	}

	private void setCollectStatus(ProductBrand item, ItemBrandGoodBinding mItemBinding) {
		if (item.isCollected()) {
			mItemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big_selected);
		} else {
			mItemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big);
		}
	}
}
