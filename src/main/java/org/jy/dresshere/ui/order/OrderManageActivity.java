/*
 * Hosts a tabbed pager of five OrderListFragment pages. The first page gets an empty Bundle, so it
 * passes no status, and the other four are each filtered by one status string through
 * OrderListFragment.getBundle. start passes the tab to open as an Intent extra, and initViews
 * reads it before wiring the pager to the tab layout.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityTabBinding;

@ContentView(R.layout.activity_tab)
public class OrderManageActivity extends BaseActivity<ActivityTabBinding> {
    private static final String KEY_POSITION = "KEY_POSITION";

    @Override protected void initViews() {
        super.initViews();
        setTitle("订单管理");
        // Defaults to the first tab when the extra is missing.
        int position = 0;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_POSITION)) {
            position = intent.getIntExtra(KEY_POSITION, 0);
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                                  .add(FragmentPagerItem.of(" 全 部 ", OrderListFragment.class,
                                          new Bundle()))
                                  .add(FragmentPagerItem.of(" 待支付 ", OrderListFragment.class,
                                          OrderListFragment.getBundle("待支付")))
                                  .add(FragmentPagerItem.of(" 待收货 ", OrderListFragment.class,
                                          OrderListFragment.getBundle("待收货")))
                                  .add(FragmentPagerItem.of(" 已完成 ", OrderListFragment.class,
                                          OrderListFragment.getBundle("已完成")))
                                  .add(FragmentPagerItem.of(" 已取消 ", OrderListFragment.class,
                                          OrderListFragment.getBundle("已取消")))
                                  .create());
        mViewBinding.vpContent.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        mViewBinding.vpContent.setOffscreenPageLimit(2);
        mViewBinding.vpContent.setCanScroll(true);
        mViewBinding.tabLayout.setViewPager(mViewBinding.vpContent);
        // Only position 1, the unpaid tab, is honoured; start(context, 1) opens it, while any
        // other value, such as 3, opens the first tab.
        mViewBinding.vpContent.setCurrentItem(position == 1 ? 1 : 0);
    }

    /**
     * The status argument is stored as the tab position, not as an order status string.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, OrderManageActivity.class);
        intent.putExtra(KEY_POSITION, status);
        context.startActivity(intent);
    }
}
