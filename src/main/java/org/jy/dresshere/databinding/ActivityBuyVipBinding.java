/*
 * Wraps the inflated VIP purchase layout, holding typed references to twenty views found by
 * resource id plus the root container, with no variables or expressions to bind. A static table
 * maps each view id to a slot in an array that the library fills while walking the view tree. The
 * constructor copies those slots into final fields, tags the root with this binding and marks
 * everything dirty. The static inflate and bind entry points all end in that constructor, so
 * callers get a ready object whose fields they drive by hand.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityBuyVipBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no included layout contributes its own binding, so the view walk maps plain
     * views only.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot, e.g. R.id.tv_buy maps to 20, so tvBuy is later read from
     * bindings[20].
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 20 are each used once; slot 0 is left for the root, which is why the array
        // below has length 21. Adding a view needs a new unique slot and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bp_vip_cards, 2);
        sViewsWithIds.put(R.id.sv_unvip, 3);
        sViewsWithIds.put(R.id.tv_purchase_discount, 4);
        sViewsWithIds.put(R.id.tv_modelling, 5);
        sViewsWithIds.put(R.id.tv_measure_count, 6);
        sViewsWithIds.put(R.id.tv_vip_price, 7);
        sViewsWithIds.put(R.id.tv_deposit, 8);
        sViewsWithIds.put(R.id.ll_coupon, 9);
        sViewsWithIds.put(R.id.tv_coupon_price, 10);
        sViewsWithIds.put(R.id.sv_vip, 11);
        sViewsWithIds.put(R.id.tv_expire_date, 12);
        sViewsWithIds.put(R.id.tv_remain_days, 13);
        sViewsWithIds.put(R.id.tv_deposit_vip, 14);
        sViewsWithIds.put(R.id.tv_remain_lease_count, 15);
        sViewsWithIds.put(R.id.tv_zhekou, 16);
        sViewsWithIds.put(R.id.tv_remain_chuandaguwen, 17);
        sViewsWithIds.put(R.id.tv_remain_shangmenliangti, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.tv_buy, 20);
    }

    // views
    @android.support.annotation.NonNull
    public final com.joker.pager.BannerPager bpVipCards;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCoupon;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView svUnvip;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView svVip;
    /**
     * Held as a plain View and marked nullable, unlike every other field here, so no toolbar type
     * is assumed.
     */
    @android.support.annotation.Nullable
    public final android.view.View toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBuy;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCouponPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDeposit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDepositVip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvExpireDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMeasureCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvModelling;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPurchaseDiscount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRemainChuandaguwen;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRemainDays;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRemainLeaseCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRemainShangmenliangti;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVipPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvZhekou;
    
    /**
     * Starts with all bits set so the object counts as having pending bindings from creation; a
     * nonzero value means a rebind is still due.
     */
    private long mDirtyFlags = -1;
    
    public ActivityBuyVipBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills a 21-slot array, placing each view whose id is in
        // sViewsWithIds at its mapped slot and the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.bpVipCards = (com.joker.pager.BannerPager) bindings[2];
        this.llBottom = (android.widget.LinearLayout) bindings[19];
        this.llCoupon = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a second bind() on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.svUnvip = (android.widget.ScrollView) bindings[3];
        this.svVip = (android.widget.ScrollView) bindings[11];
        this.toolbar = (android.view.View) bindings[1];
        this.tvBuy = (android.widget.TextView) bindings[20];
        this.tvCouponPrice = (android.widget.TextView) bindings[10];
        this.tvDeposit = (android.widget.TextView) bindings[8];
        this.tvDepositVip = (android.widget.TextView) bindings[14];
        this.tvExpireDate = (android.widget.TextView) bindings[12];
        this.tvMeasureCount = (android.widget.TextView) bindings[6];
        this.tvModelling = (android.widget.TextView) bindings[5];
        this.tvPurchaseDiscount = (android.widget.TextView) bindings[4];
        this.tvRemainChuandaguwen = (android.widget.TextView) bindings[17];
        this.tvRemainDays = (android.widget.TextView) bindings[13];
        this.tvRemainLeaseCount = (android.widget.TextView) bindings[15];
        this.tvRemainShangmenliangti = (android.widget.TextView) bindings[18];
        this.tvVipPrice = (android.widget.TextView) bindings[7];
        this.tvZhekou = (android.widget.TextView) bindings[16];
        // Links this binding to the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks the object dirty and schedules a pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists because there are no variables; any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and the result is true for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll so a flag set during this pass is not lost; the read
        // value is not used, as there is nothing to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates the layout, checks it, and calls the constructor, honouring root
        // and attachToRoot.
        return (ActivityBuyVipBinding)android.databinding.DataBindingUtil.<ActivityBuyVipBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_buy_vip, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so layout params from a parent are not
        // applied.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_buy_vip, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBuyVipBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; for a view with no tag the
        // message reads "view tag isn't correct on view:null".
        if (!"layout/activity_buy_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyVipBinding(bindingComponent, view);
    }
}
