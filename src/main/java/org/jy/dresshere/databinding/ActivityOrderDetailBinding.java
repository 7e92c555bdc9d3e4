/*
 * Holds typed references to the views of the activity_order_detail layout, so callers can reach
 * them without looking each one up. A static table maps each view id to a slot in the array that
 * mapBindings fills from the root, and the constructor copies each slot into its field. The
 * inflate overloads either hand off to DataBindingUtil or inflate the layout and pass its root to
 * bind, which checks the layout tag before constructing. No variables or observable fields are
 * bound: setVariable and onFieldChange do nothing, and executeBindings only clears the dirty flag
 * that invalidateAll sets.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped; mapBindings receives it as is.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array built in the constructor; slot 0 is kept
     * for the root, so entries start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbSixArrive;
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
    public final LinearLayout llLogistics;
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
     * Nonzero means a rebind is pending; after construction it only moves between 1 (set by
     * invalidateAll) and 0 (cleared by executeBindings).
     */
    private long mDirtyFlags;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvCouponDiscount;
    @NonNull
    public final TextView tvCouponName;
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
    public final TextView tvSixArrive;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final View vLogistics;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_six_arrive, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_receiver_name, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_receiver_address, 6);
        sViewsWithIds.put(R.id.tv_receiver_phone, 7);
        sViewsWithIds.put(R.id.v_logistics, 8);
        sViewsWithIds.put(R.id.ll_logistics, 9);
        sViewsWithIds.put(R.id.ll_lease_root, 10);
        sViewsWithIds.put(R.id.ll_lease, 11);
        sViewsWithIds.put(R.id.ll_buy_root, 12);
        sViewsWithIds.put(R.id.ll_buy, 13);
        sViewsWithIds.put(R.id.ll_six_arrive, 14);
        sViewsWithIds.put(R.id.cb_six_arrive, 15);
        sViewsWithIds.put(R.id.ll_wash_root, 16);
        sViewsWithIds.put(R.id.ll_wash, 17);
        sViewsWithIds.put(R.id.ll_return_address, 18);
        sViewsWithIds.put(R.id.ll_address_return, 19);
        sViewsWithIds.put(R.id.tv_return_address, 20);
        sViewsWithIds.put(R.id.tv_return_phone, 21);
        sViewsWithIds.put(R.id.tv_return_name, 22);
        sViewsWithIds.put(R.id.ll_coupon, 23);
        sViewsWithIds.put(R.id.tv_coupon_name, 24);
        sViewsWithIds.put(R.id.tv_coupon_discount, 25);
        sViewsWithIds.put(R.id.ll_price_detail, 26);
        sViewsWithIds.put(R.id.tv_total_price, 27);
        sViewsWithIds.put(R.id.tv_pay, 28);
    }

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observed local fields, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 29 slots are the root plus the 28 ids in sViewsWithIds; for example R.id.tv_pay maps to
        // 28, so bindings[28] becomes tvPay below.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.cbSixArrive = (CheckBox) bindings[15];
        this.llAddress = (LinearLayout) bindings[3];
        this.llAddressReturn = (LinearLayout) bindings[19];
        this.llBuy = (LinearLayout) bindings[13];
        this.llBuyRoot = (LinearLayout) bindings[12];
        this.llCoupon = (LinearLayout) bindings[23];
        this.llLease = (LinearLayout) bindings[11];
        this.llLeaseRoot = (LinearLayout) bindings[10];
        this.llLogistics = (LinearLayout) bindings[9];
        this.llPriceDetail = (LinearLayout) bindings[26];
        this.llReturnAddress = (LinearLayout) bindings[18];
        this.llSixArrive = (LinearLayout) bindings[14];
        this.llWash = (LinearLayout) bindings[17];
        this.llWashRoot = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the "layout/activity_order_detail_0" marker that bind tested, so passing this
        // same root to bind again fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvCouponDiscount = (TextView) bindings[25];
        this.tvCouponName = (TextView) bindings[24];
        this.tvPay = (TextView) bindings[28];
        this.tvReceiverAddress = (TextView) bindings[6];
        this.tvReceiverName = (TextView) bindings[4];
        this.tvReceiverPhone = (TextView) bindings[7];
        this.tvReturnAddress = (TextView) bindings[20];
        this.tvReturnName = (TextView) bindings[22];
        this.tvReturnPhone = (TextView) bindings[21];
        this.tvSixArrive = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[5];
        this.tvTotalPrice = (TextView) bindings[27];
        this.vLogistics = (View) bindings[8];
        // Records this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Marks everything dirty under the lock so this write cannot interleave with executeBindings
     * reading and clearing the flag, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings next runs and resets the flag
     * to 0.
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
     * Returns true for any id and stores nothing, so setting a variable never changes what the
     * views show.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flag under the lock; no view properties are written, so the only effect
     * is that hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for this layout; the cast assumes it returns
        // this type.
        return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then relies on
        // bind's tag check.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing (null) tag or one from another layout fails equals and falls through to the
        // exception.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
