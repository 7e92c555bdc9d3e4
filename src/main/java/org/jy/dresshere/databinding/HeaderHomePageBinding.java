/*
 * Wraps the home-page header layout and gives typed access to its root and the 22 child views that
 * carry ids. The static inflate and bind factories either inflate the layout or take an existing
 * view. They check that the view is the layout's root and then construct the binding. The
 * constructor finds every view in one pass through the static id-to-slot table. The layout binds
 * no variables, so the dirty flag only records whether the first rebind is still pending.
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

import org.jy.dresshere.R;

public class HeaderHomePageBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no included layouts with bindings of their own, so mapBindings
     * resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so numbering starts at 1. A new id view needs an unused slot here, a matching cast in
        // the constructor and a larger slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.banner_activity, 2);
        sViewsWithIds.put(R.id.rv_hot_tags, 3);
        sViewsWithIds.put(R.id.rv_recommend_clothes, 4);
        sViewsWithIds.put(R.id.tv_more_recommend, 5);
        sViewsWithIds.put(R.id.rv_discount_coupon, 6);
        sViewsWithIds.put(R.id.tv_change_comments, 7);
        sViewsWithIds.put(R.id.rv_user_comments, 8);
        sViewsWithIds.put(R.id.tv_more_comments, 9);
        sViewsWithIds.put(R.id.rl_articles, 10);
        sViewsWithIds.put(R.id.rv_articles, 11);
        sViewsWithIds.put(R.id.tv_more_articles, 12);
        sViewsWithIds.put(R.id.rv_choiceness, 13);
        sViewsWithIds.put(R.id.tv_more_choiceness, 14);
        sViewsWithIds.put(R.id.rb_man, 15);
        sViewsWithIds.put(R.id.rb_woman, 16);
        sViewsWithIds.put(R.id.rv_category, 17);
        sViewsWithIds.put(R.id.rv_big_comments, 18);
        sViewsWithIds.put(R.id.tv_more_big_comments, 19);
        sViewsWithIds.put(R.id.rv_brands, 20);
        sViewsWithIds.put(R.id.tv_more_brands, 21);
        sViewsWithIds.put(R.id.ttv_guessyoulike, 22);
    }
    // views
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final com.youth.banner.Banner bannerActivity;
    /**
     * The root LinearLayout sits in slot 0 and stays private because callers get the root from the
     * base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbMan;
    @NonNull
    public final android.widget.RadioButton rbWoman;
    @NonNull
    public final android.widget.RelativeLayout rlArticles;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvArticles;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBigComments;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBrands;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCategory;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvChoiceness;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDiscountCoupon;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvHotTags;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRecommendClothes;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUserComments;
    @NonNull
    public final org.jy.dresshere.widget.TitleTextView ttvGuessyoulike;
    @NonNull
    public final android.widget.TextView tvChangeComments;
    @NonNull
    public final android.widget.TextView tvMoreArticles;
    @NonNull
    public final android.widget.TextView tvMoreBigComments;
    @NonNull
    public final android.widget.TextView tvMoreBrands;
    @NonNull
    public final android.widget.TextView tvMoreChoiceness;
    @NonNull
    public final android.widget.TextView tvMoreComments;
    @NonNull
    public final android.widget.TextView tvMoreRecommend;

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    public HeaderHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 slots means the root plus the 22 table entries, filled in one walk of the hierarchy.
        // For example, rb_man maps to 15, so bindings[15] is cast to the RadioButton below.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.bannerActivity = (com.youth.banner.Banner) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root, so a later direct bind() on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.rbMan = (android.widget.RadioButton) bindings[15];
        this.rbWoman = (android.widget.RadioButton) bindings[16];
        this.rlArticles = (android.widget.RelativeLayout) bindings[10];
        this.rvArticles = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvBigComments = (android.support.v7.widget.RecyclerView) bindings[18];
        this.rvBrands = (android.support.v7.widget.RecyclerView) bindings[20];
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[17];
        this.rvChoiceness = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rvDiscountCoupon = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvHotTags = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvRecommendClothes = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvUserComments = (android.support.v7.widget.RecyclerView) bindings[8];
        this.ttvGuessyoulike = (org.jy.dresshere.widget.TitleTextView) bindings[22];
        this.tvChangeComments = (android.widget.TextView) bindings[7];
        this.tvMoreArticles = (android.widget.TextView) bindings[12];
        this.tvMoreBigComments = (android.widget.TextView) bindings[19];
        this.tvMoreBrands = (android.widget.TextView) bindings[21];
        this.tvMoreChoiceness = (android.widget.TextView) bindings[14];
        this.tvMoreComments = (android.widget.TextView) bindings[9];
        this.tvMoreRecommend = (android.widget.TextView) bindings[5];

        // setRootTag links this binding to the root view, then invalidateAll marks the first
        // binding pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, shared with
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it, so several invalidations before the
        // next pass collapse into one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and reported as set without
        // storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically. With no expressions in this layout, clearing them
        // is the whole effect of a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflating against a parent lets the root's layout_ attributes take effect. With
        // attachToRoot true, the view is also added to that parent.
        return (HeaderHomePageBinding)DataBindingUtil.<HeaderHomePageBinding>inflate(inflater, org.jy.dresshere.R.layout.header_home_page, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams. The result still goes through bind's tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.header_home_page, null, false), component);
    }
    @NonNull
    public static HeaderHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the root of this exact layout carries this tag. Any other view, or a view whose tag
        // was cleared or changed, throws here.
        if (!"layout/header_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderHomePageBinding(component, view);
    }
}
