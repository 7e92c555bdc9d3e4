/*
 * Shows coupons as rows with name, expiry date, type and an optional background color. resetDatas
 * replaces the list that the holder reads by position. Tapping any row opens CouponsFragment in a
 * single-fragment activity with no arguments, so every row leads to the same screen.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemDiscountCouponBinding;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.ui.user.CouponsFragment;

public class DiscountCouponAdapter extends BaseListAdapter {
	private List<Coupon> labels = new ArrayList<>();
	private Context context;

	public DiscountCouponAdapter(Context context) {
		this.context = context;
	}

	public void resetDatas(List<Coupon> labels) {
		this.labels.clear();
		this.labels.addAll(labels);
		notifyDataSetChanged();
	}

	@Override
	protected int getDataCount() {
		return labels.size();
	}

	@Override
	protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		return new LabelHolder(ItemDiscountCouponBinding.inflate(LayoutInflater.from(context)));
	}

	class LabelHolder extends BaseViewHolder<ItemDiscountCouponBinding> {
		public LabelHolder(ItemDiscountCouponBinding viewDataBinding) {
			super(viewDataBinding);
			// The binding is inflated without a parent, so the row is given an explicit
			// wrap_content size here, once per holder.
			mItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		@Override
		protected void bindView(final int position) {
			final Coupon coupon = DiscountCouponAdapter.this.labels.get(position);
			mItemBinding.tvName.setText(coupon.getName());
			// The prefix text sits inside the date pattern itself, so the shown string is that
			// prefix followed by year/month/day.
			mItemBinding.tvExpireDate.setText(StringUtil.formatDate(coupon.getExpire(), "有限期至yyyy/MM/dd"));
			mItemBinding.tvType.setText(coupon.getType());
			// Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on anything
			// else; an empty or null color leaves the background unchanged.
			if(!TextUtils.isEmpty(coupon.getColor())) {
				mItemBinding.rlContent.setBackgroundColor(Color.parseColor(coupon.getColor()));
			}
			mItemBinding.getRoot().setOnClickListener(v -> {
				SingleFragmentActivity.start(context, CouponsFragment.class);
			});
		}
	}
}
