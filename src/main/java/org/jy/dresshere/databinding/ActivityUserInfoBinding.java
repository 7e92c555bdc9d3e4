/*
 * Binds the user info screen's twenty-three id-tagged views to typed public fields: one Fresco
 * SimpleDraweeView, three ImageViews, nine LinearLayouts and ten TextViews. Callers go through
 * inflate or bind. bind checks the root's layout tag, and the constructor casts each entry of one
 * mapBindings result into place. No data flows into the views: setVariable ignores its input,
 * onFieldChange observes nothing, and executeBindings only clears the pending flag that
 * invalidateAll sets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jy.dresshere.R;

public class ActivityUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAuthArrow;
    @NonNull
    public final SimpleDraweeView ivHead;
    @NonNull
    public final ImageView ivVipArrow;
    @NonNull
    public final ImageView ivVipFlag;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llAuthentication;
    @NonNull
    public final LinearLayout llBookConsult;
    @NonNull
    public final LinearLayout llBookMeasure;
    @NonNull
    public final LinearLayout llGender;
    @NonNull
    public final LinearLayout llLikeStyle;
    @NonNull
    public final LinearLayout llReturnDeposit;
    @NonNull
    public final LinearLayout llSize;
    @NonNull
    public final LinearLayout llVip;
    /**
     * Nonzero means a rebind is pending. invalidateAll, hasPendingBindings and executeBindings
     * read or write it only under this instance's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddressCount;
    @NonNull
    public final TextView tvAuthStatus;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvExpireDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvStyleCount;
    @NonNull
    public final TextView tvVipType;

    static {
        sIncludes = null;
        // Slot numbers 1 through 23 must line up with the constructor's casts, and slot 0 belongs
        // to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        // The literal id fills slot 2, which the constructor reads as tvName, so tvName depends on
        // this literal matching a view in the inflated layout.
        sViewsWithIds.put(2131297001, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.ll_book_consult, 4);
        sViewsWithIds.put(R.id.ll_book_measure, 5);
        sViewsWithIds.put(R.id.ll_return_deposit, 6);
        sViewsWithIds.put(R.id.tv_deposit, 7);
        sViewsWithIds.put(R.id.ll_vip, 8);
        sViewsWithIds.put(R.id.tv_expire_date, 9);
        sViewsWithIds.put(R.id.iv_vip_flag, 10);
        sViewsWithIds.put(R.id.tv_vip_type, 11);
        sViewsWithIds.put(R.id.iv_vip_arrow, 12);
        sViewsWithIds.put(R.id.ll_authentication, 13);
        sViewsWithIds.put(R.id.tv_auth_status, 14);
        sViewsWithIds.put(R.id.iv_auth_arrow, 15);
        sViewsWithIds.put(R.id.ll_address, 16);
        sViewsWithIds.put(R.id.tv_address_count, 17);
        sViewsWithIds.put(R.id.ll_size, 18);
        sViewsWithIds.put(R.id.tv_size, 19);
        sViewsWithIds.put(R.id.ll_like_style, 20);
        sViewsWithIds.put(R.id.tv_style_count, 21);
        sViewsWithIds.put(R.id.ll_gender, 22);
        sViewsWithIds.put(R.id.tv_sex, 23);
    }

    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 local fields is consistent with onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 24 is the root slot plus the twenty-three mapped ids, so the highest index read below is
        // 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ivAuthArrow = (ImageView) bindings[15];
        // ivHead is cast to SimpleDraweeView, so the view at slot 1 must be of that type or
        // construction throws ClassCastException. The same holds for every other typed cast here.
        this.ivHead = (SimpleDraweeView) bindings[1];
        this.ivVipArrow = (ImageView) bindings[12];
        this.ivVipFlag = (ImageView) bindings[10];
        this.llAddress = (LinearLayout) bindings[16];
        this.llAuthentication = (LinearLayout) bindings[13];
        this.llBookConsult = (LinearLayout) bindings[4];
        this.llBookMeasure = (LinearLayout) bindings[5];
        this.llGender = (LinearLayout) bindings[22];
        this.llLikeStyle = (LinearLayout) bindings[20];
        this.llReturnDeposit = (LinearLayout) bindings[6];
        this.llSize = (LinearLayout) bindings[18];
        this.llVip = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is no longer needed once bind has verified it, so it is cleared
        // before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvAddressCount = (TextView) bindings[17];
        this.tvAuthStatus = (TextView) bindings[14];
        this.tvDeposit = (TextView) bindings[7];
        this.tvExpireDate = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvSex = (TextView) bindings[23];
        this.tvSize = (TextView) bindings[19];
        this.tvStyleCount = (TextView) bindings[21];
        this.tvVipType = (TextView) bindings[11];
        setRootTag(root);
        // Leaves one rebind pending. Because executeBindings writes no view, that pass has no
        // visible effect beyond clearing the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Scheduling happens after the lock is released, so requestRebind never runs while holding
        // this instance's monitor.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the constructor's -1 and invalidateAll's 1 count as pending, and only 0 after
            // executeBindings reads as clean.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and object without storing either and returns true every time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. No view is updated afterwards, so a rebind only
     * resets the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through the library, which uses the root's layout tag to create this binding.
        // attachToRoot decides whether the root is added to the given parent.
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attach, producing a detached root, then relies on
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is carried only by the root of this layout. A view from another layout,
        // or one with no tag, throws, and the tag it had is reported in the message.
        if ("layout/activity_user_info_0".equals(view.getTag())) {
            return new ActivityUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
