/*
 * Holds typed references to the views of the activity_order_preview layout, so screen code can use
 * them directly. A static table assigns each view id a slot in the array that mapBindings fills
 * from the root, and the constructor casts each slot into a field. The inflate overloads either
 * defer to DataBindingUtil or inflate the layout and pass its root to bind, which accepts it only
 * when its tag names this layout. No variables or observable fields exist, so a rebind merely
 * resets the dirty flag.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityOrderPreviewBinding extends ViewDataBinding {
    /**
     * Null because this layout maps no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * View id to slot index for mapBindings; index 0 belongs to the root, so ids take 1 to 28.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbSixArrive;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llAddressReturn;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final LinearLayout llBuyRoot;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llLease;
    @NonNull
    public final LinearLayout llLeaseRoot;
    @NonNull
    public final LinearLayout llPriceDetail;
    @NonNull
    public final LinearLayout llReturnAddress;
    @NonNull
    public final LinearLayout llSixArrive;
    @NonNull
    public final LinearLayout llWash;
    @NonNull
    public final LinearLayout llWashRoot;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind marker: 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvCouponCount;
    @NonNull
    public final TextView tvCouponDiscount;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvGetCoupon;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvReceiverAddress;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvReceiverPhone;
    @NonNull
    public final TextView tvReturnAddress;
    @NonNull
    public final TextView tvReturnName;
    @NonNull
    public final TextView tvReturnPhone;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTotalPrice;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_get_coupon, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_receiver_name, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_receiver_address, 6);
        sViewsWithIds.put(R.id.tv_receiver_phone, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.ll_lease_root, 9);
        sViewsWithIds.put(R.id.ll_lease, 10);
        sViewsWithIds.put(R.id.ll_buy_root, 11);
        sViewsWithIds.put(R.id.ll_buy, 12);
        sViewsWithIds.put(R.id.ll_six_arrive, 13);
        sViewsWithIds.put(R.id.cb_six_arrive, 14);
        sViewsWithIds.put(R.id.ll_wash_root, 15);
        sViewsWithIds.put(R.id.ll_wash, 16);
        sViewsWithIds.put(R.id.ll_return_address, 17);
        sViewsWithIds.put(R.id.ll_address_return, 18);
        sViewsWithIds.put(R.id.tv_return_address, 19);
        sViewsWithIds.put(R.id.tv_return_phone, 20);
        sViewsWithIds.put(R.id.tv_return_name, 21);
        sViewsWithIds.put(R.id.ll_coupon, 22);
        sViewsWithIds.put(R.id.tv_coupon_count, 23);
        sViewsWithIds.put(R.id.tv_coupon_name, 24);
        sViewsWithIds.put(R.id.tv_coupon_discount, 25);
        sViewsWithIds.put(R.id.ll_price_detail, 26);
        sViewsWithIds.put(R.id.tv_total_price, 27);
        sViewsWithIds.put(R.id.tv_pay, 28);
    }

    public ActivityOrderPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed local fields; nothing is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array of 29: slot 0 for the root and 28 for the mapped ids; for example
        // R.id.tv_coupon_count maps to 23, which fills tvCouponCount.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.cbSixArrive = (CheckBox) bindings[14];
        this.ivArrow = (ImageView) bindings[8];
        this.llAddress = (LinearLayout) bindings[3];
        this.llAddressReturn = (LinearLayout) bindings[18];
        this.llBuy = (LinearLayout) bindings[12];
        this.llBuyRoot = (LinearLayout) bindings[11];
        this.llCoupon = (LinearLayout) bindings[22];
        this.llLease = (LinearLayout) bindings[10];
        this.llLeaseRoot = (LinearLayout) bindings[9];
        this.llPriceDetail = (LinearLayout) bindings[26];
        this.llReturnAddress = (LinearLayout) bindings[17];
        this.llSixArrive = (LinearLayout) bindings[13];
        this.llWash = (LinearLayout) bindings[16];
        this.llWashRoot = (LinearLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag once mapping is done, so a second call to bind on this
        // root would throw.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvCouponCount = (TextView) bindings[23];
        this.tvCouponDiscount = (TextView) bindings[25];
        this.tvCouponName = (TextView) bindings[24];
        this.tvGetCoupon = (TextView) bindings[2];
        this.tvPay = (TextView) bindings[28];
        this.tvReceiverAddress = (TextView) bindings[6];
        this.tvReceiverName = (TextView) bindings[4];
        this.tvReceiverPhone = (TextView) bindings[7];
        this.tvReturnAddress = (TextView) bindings[19];
        this.tvReturnName = (TextView) bindings[21];
        this.tvReturnPhone = (TextView) bindings[20];
        this.tvStatus = (TextView) bindings[5];
        this.tvTotalPrice = (TextView) bindings[27];
        // Attaches this binding to the root so it can later be found from the view.
        setRootTag(root);
        // Sets the flag to 1, overriding the -1 assigned before mapping, and requests the first
        // rebind.
        invalidateAll();
    }

    /**
     * Writes the flag inside the lock that executeBindings also holds, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true whenever the flag is nonzero, i.e. until executeBindings has run since the last
     * invalidation.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id, reports it as handled, and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flag atomically under the lock; since no view values are set, a rebind
     * has no visible effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which picks the binding class by layout id; the result is
        // cast to this type.
        return (ActivityOrderPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply; bind then validates the
        // tag.
        return bind(inflater.inflate(R.layout.activity_order_preview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only on this layout's exact tag; null or any other layout's tag throws.
        if ("layout/activity_order_preview_0".equals(view.getTag())) {
            return new ActivityOrderPreviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
