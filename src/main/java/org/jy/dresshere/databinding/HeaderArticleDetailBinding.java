/*
 * Gives typed access to the views of an article detail header: cover and author images, summary
 * and count texts, a web view for content, and two comment lists. The constructor receives
 * seventeen slots from mapBindings and casts each into a public field; slot 0 is the root
 * LinearLayout and slots 1 to 16 are the views in the id table. The layout has no variables or
 * observed fields, so binding passes only clear a single invalidation bit and leave every view's
 * content untouched. Instances come from inflate or bind, which check the root tag first.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jy.dresshere.R;

public class HeaderArticleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final SimpleDraweeView ivCover;
    @NonNull
    public final SimpleDraweeView ivHead;
    @NonNull
    public final LinearLayout llHotComment;
    @NonNull
    public final LinearLayout llNewComment;
    @NonNull
    public final RecyclerView rvHotestComments;
    @NonNull
    public final RecyclerView rvNewestComments;
    @NonNull
    public final TextView tvAllComment;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvNiceCount;
    @NonNull
    public final TextView tvOwnerName;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vLine;
    @NonNull
    public final WebView wvContent;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // There are no included layouts, so all views come from the id table.
        sIncludes = null;
        // Each id maps to the slot the constructor casts. The size 17 passed to mapBindings must
        // exceed the largest slot, 16, or lookups fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_summary, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_owner_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_nice_count, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_comment_count, 8);
        sViewsWithIds.put(R.id.wv_content, 9);
        sViewsWithIds.put(2131296496, 10);
        sViewsWithIds.put(R.id.tv_like_count, 11);
        sViewsWithIds.put(R.id.ll_hot_comment, 12);
        sViewsWithIds.put(R.id.rv_hotest_comments, 13);
        sViewsWithIds.put(R.id.ll_new_comment, 14);
        sViewsWithIds.put(R.id.tv_all_comment, 15);
        sViewsWithIds.put(R.id.rv_newest_comments, 16);
    }

    public HeaderArticleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed local fields.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The cast types must match the views in the layout; a mismatch fails with
        // ClassCastException when the binding is built.
        this.ivCollect = (ImageView) bindings[10];
        this.ivCover = (SimpleDraweeView) bindings[1];
        this.ivHead = (SimpleDraweeView) bindings[3];
        this.llHotComment = (LinearLayout) bindings[12];
        this.llNewComment = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.rvHotestComments = (RecyclerView) bindings[13];
        this.rvNewestComments = (RecyclerView) bindings[16];
        this.tvAllComment = (TextView) bindings[15];
        this.tvCommentCount = (TextView) bindings[8];
        this.tvLikeCount = (TextView) bindings[11];
        this.tvNiceCount = (TextView) bindings[6];
        this.tvOwnerName = (TextView) bindings[4];
        this.tvSummary = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        this.vLine = (View) bindings[7];
        this.wvContent = (WebView) bindings[9];
        this.setRootTag(root);
        // Sets the single invalidation bit and schedules the first binding pass, which changes no
        // view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and it stays set until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so ids and values are ignored and true is returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing is reported as changed.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // A pass only resets the flags to 0, since no view depends on a variable.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The four-argument form lets DataBindingUtil attach the inflated view to root when
        // attachToRoot is true.
        return (HeaderArticleDetailBinding) DataBindingUtil.inflate(inflater, R.layout.header_article_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.header_article_detail, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderArticleDetailBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/header_article_detail_0 is accepted. Otherwise a
        // RuntimeException names the tag found, which may be null.
        if (!"layout/header_article_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HeaderArticleDetailBinding(bindingComponent, view);
        }
    }
}
