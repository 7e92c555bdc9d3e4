/*
 * Gives typed access to the views of the activity_main layout, whose root is a drawer containing a
 * top bar, a content frame, a tab layout and a scrollable side menu with user, gender and menu
 * entries. The static inflate and bind methods check the root's marker tag and hand it to the
 * constructor, where mapBindings fills a 32-slot array in one walk and each field is cast from its
 * slot. Apart from the drawer root, each view is found only through its id in sViewsWithIds. No
 * data is bound, so invalidateAll, hasPendingBindings and executeBindings only move one dirty bit.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirty-one ids take slots 1 to 31 and the root takes slot 0, which is why mapBindings is
        // given 32.
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_add_post, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.tv_msg_count, 7);
        // fl_content gets slot 8 and ct_layout gets slot 9; the constructor casts them from these
        // exact slots.
        sViewsWithIds.put(R.id.fl_content, 8);
        sViewsWithIds.put(R.id.ct_layout, 9);
        sViewsWithIds.put(R.id.navigation_view, 10);
        sViewsWithIds.put(R.id.ll_user_info, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        // ll_logined and ll_unlogin are separate slots, so callers can toggle either group without
        // searching the tree.
        sViewsWithIds.put(R.id.ll_logined, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_vip_name1, 15);
        sViewsWithIds.put(R.id.ll_unlogin, 16);
        sViewsWithIds.put(R.id.tv_login, 17);
        sViewsWithIds.put(R.id.tv_login_wx, 18);
        // The two radio buttons get slots 19 and 20, woman first, which the constructor mirrors.
        sViewsWithIds.put(R.id.rb_woman, 19);
        sViewsWithIds.put(R.id.rb_man, 20);
        sViewsWithIds.put(R.id.tv_order_manage, 21);
        sViewsWithIds.put(R.id.tv_lease_manage, 22);
        sViewsWithIds.put(R.id.tv_wash, 23);
        sViewsWithIds.put(R.id.tv_collect, 24);
        sViewsWithIds.put(R.id.tv_discount_coupon, 25);
        sViewsWithIds.put(R.id.tv_fashion_looks, 26);
        sViewsWithIds.put(R.id.tv_social, 27);
        sViewsWithIds.put(R.id.tv_unicorn, 28);
        sViewsWithIds.put(R.id.tv_normal_problem, 29);
        sViewsWithIds.put(R.id.iv_setting, 30);
        sViewsWithIds.put(R.id.tv_logout, 31);
    }

    /**
     * Cast to the tab layout type from the external tab library; if the layout puts a different
     * view under ct_layout, construction throws ClassCastException.
     */
    @android.support.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout ctLayout;
    /**
     * Unlike the other layouts here, the root is exposed publicly, as drawerLayout from slot 0.
     */
    @android.support.annotation.NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flContent;
    /**
     * Declared as TextView, as are ivMenu, ivMessage, ivSearch and ivSetting, so the layout must
     * use a TextView or subclass for each of these ids.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView ivAddPost;
    /**
     * Cast to SimpleDraweeView, so only that type or a subclass may sit under iv_head.
     */
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivMenu;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivMessage;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivSearch;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivSetting;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLogined;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llUnlogin;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llUserInfo;
    /**
     * The side menu is a ScrollView.
     */
    @android.support.annotation.NonNull
    public final android.widget.ScrollView navigationView;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbMan;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbWoman;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCity;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCollect;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDiscountCoupon;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFashionLooks;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLeaseManage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLogin;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLoginWx;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLogout;
    /**
     * Kept separate from ivMessage so callers can update the count without touching the icon.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMsgCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNormalProblem;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOrderManage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSocial;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUnicorn;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVipName1;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWash;

    /**
     * Starts with all bits set, so a pass counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk fills every slot; each cast below would fail if a slot were missing or held
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.ctLayout = (com.flyco.tablayout.CommonTabLayout) bindings[9];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Slot 0 is the drawer root; clearing its marker tag means bind rejects this view
        // afterwards.
        this.drawerLayout.setTag(null);
        this.flContent = (android.widget.FrameLayout) bindings[8];
        this.ivAddPost = (android.widget.TextView) bindings[4];
        this.ivHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        this.ivMenu = (android.widget.TextView) bindings[1];
        this.ivMessage = (android.widget.TextView) bindings[6];
        this.ivSearch = (android.widget.TextView) bindings[5];
        this.ivSetting = (android.widget.TextView) bindings[30];
        this.llLogined = (android.widget.LinearLayout) bindings[13];
        this.llUnlogin = (android.widget.LinearLayout) bindings[16];
        this.llUserInfo = (android.widget.LinearLayout) bindings[11];
        this.navigationView = (android.widget.ScrollView) bindings[10];
        // rbMan is in slot 20 and rbWoman in slot 19, matching the static map rather than field
        // order.
        this.rbMan = (android.widget.RadioButton) bindings[20];
        this.rbWoman = (android.widget.RadioButton) bindings[19];
        this.tvCity = (android.widget.TextView) bindings[2];
        this.tvCollect = (android.widget.TextView) bindings[24];
        this.tvDiscountCoupon = (android.widget.TextView) bindings[25];
        this.tvFashionLooks = (android.widget.TextView) bindings[26];
        this.tvLeaseManage = (android.widget.TextView) bindings[22];
        this.tvLogin = (android.widget.TextView) bindings[17];
        this.tvLoginWx = (android.widget.TextView) bindings[18];
        this.tvLogout = (android.widget.TextView) bindings[31];
        // Slot 7, between ivMessage in slot 6 and flContent in slot 8.
        this.tvMsgCount = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[14];
        this.tvNormalProblem = (android.widget.TextView) bindings[29];
        this.tvOrderManage = (android.widget.TextView) bindings[21];
        this.tvSocial = (android.widget.TextView) bindings[27];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvUnicorn = (android.widget.TextView) bindings[28];
        this.tvVipName1 = (android.widget.TextView) bindings[15];
        this.tvWash = (android.widget.TextView) bindings[23];
        // Stores the binding on the root, after the fields are set, so a lookup from the view
        // finds a fully built object.
        setRootTag(root);
        // Starts the first pass; the views keep whatever the layout set, because executeBindings
        // writes to none of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the scheduled executeBindings can take it without waiting on
        // this method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock keeps this pass and a racing invalidateAll ordered: a bit
            // set after this point survives for the next pass.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and passes parent and attach flag
        // through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main into the parent and returns the binding for that
        // layout, cast to this class.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and lets bind run the tag check, so every no-parent path shares one
        // check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root with the activity_main marker tag passes; a null tag, including one cleared
        // by an earlier construction, throws with the tag in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
