/*
 * Hosts the collections screen: a search field above three tabs for products, brands and articles.
 * Each change to the search text is posted as a CollectKeyChangedEvent on the activity's event
 * bus, which BrandCollectFragment handles by reloading its list for the new key. The tab layout is
 * bound to the view pager after the adapter is set.
 */
package org.jy.dresshere.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityTabBinding;
import org.jy.dresshere.event.CollectKeyChangedEvent;
import org.jy.dresshere.ui.order.ArticleCollectFragment;

@ContentView(R.layout.activity_tab)
public class CollectManageActivity extends BaseActivity<ActivityTabBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的收藏");
        mViewBinding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts after every edit, including each keystroke and clearing the field, so
                // listeners reload once per change with no debounce.
                mEventBus.post(new CollectKeyChangedEvent(s.toString()));
            }
        });
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this).add(FragmentPagerItem.of("    商 品    ", ProductCollectFragment.class, new Bundle()))
                        .add(FragmentPagerItem.of("    品 牌    ", BrandCollectFragment.class, new Bundle()))
                        .add(FragmentPagerItem.of("    文 章    ", ArticleCollectFragment.class, new Bundle()))
                        .create());
        mViewBinding.vpContent.setAdapter(adapter);
        // A limit of 3 keeps every tab's fragment alive while it is off screen, so switching tabs
        // does not destroy and recreate them.
        mViewBinding.vpContent.setOffscreenPageLimit(3);
        mViewBinding.vpContent.setCanScroll(true);
        mViewBinding.tabLayout.setViewPager(mViewBinding.vpContent);
    }
}
