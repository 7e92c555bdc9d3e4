/*
 * Holds typed references to the views of the activity_post_detail layout: the image banner, the
 * author header, the comment input and two comment lists. The constructor copies each view out of
 * the array that mapBindings fills using the static id-to-slot table. The inflate overloads either
 * use DataBindingUtil or inflate the layout and hand its root to bind, which checks the layout tag
 * first. No data is bound: the dirty flag only records that a rebind was requested.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jy.dresshere.R;
import org.jy.dresshere.widget.ImageBanner;

public class ActivityPostDetailBinding extends ViewDataBinding {
    /**
     * Null since this layout maps no included layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Assigns each view id a slot from 1 to 16; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageBanner banner;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final SimpleDraweeView ivHead;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final LinearLayout llNew;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * 1 while a rebind is pending, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlComment;
    @NonNull
    public final RecyclerView rvHotestComments;
    @NonNull
    public final RecyclerView rvNewestComments;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
        sViewsWithIds.put(R.id.rl_comment, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_like_count, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_follow, 12);
        sViewsWithIds.put(R.id.ll_hot, 13);
        sViewsWithIds.put(R.id.rv_hotest_comments, 14);
        sViewsWithIds.put(R.id.ll_new, 15);
        sViewsWithIds.put(R.id.rv_newest_comments, 16);
    }

    public ActivityPostDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 17 slots: the root plus the 16 ids; for example R.id.rv_newest_comments maps to 16,
        // which fills rvNewestComments.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.banner = (ImageBanner) bindings[5];
        this.etComment = (EditText) bindings[3];
        this.ivHead = (SimpleDraweeView) bindings[9];
        this.llBottom = (LinearLayout) bindings[2];
        this.llHot = (LinearLayout) bindings[13];
        this.llNew = (LinearLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag after mapping; binding this root again through bind would
        // throw.
        this.mboundView0.setTag(null);
        this.rlComment = (RelativeLayout) bindings[4];
        this.rvHotestComments = (RecyclerView) bindings[14];
        this.rvNewestComments = (RecyclerView) bindings[16];
        this.toolbar = (View) bindings[1];
        this.tvDesc = (TextView) bindings[6];
        this.tvFollow = (TextView) bindings[12];
        this.tvLikeCount = (TextView) bindings[8];
        this.tvName = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[11];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Changes the flag from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Flag write shares the lock with executeBindings, then a rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nonzero flag means a rebind has been requested but not yet executed.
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
     * Returns true for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id; the cast expects this
        // type.
        return (ActivityPostDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_post_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_post_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPostDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this layout's tag, including null, leads to the exception.
        if ("layout/activity_post_detail_0".equals(view.getTag())) {
            return new ActivityPostDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
