/*
 * Hosts a two-tab chooser: a CategoryFragment tab titled with the user's sex and a SceneFragment
 * tab, opening on the tab picked through start. The confirm menu item runs save. It reads each
 * tab's current choice and stores it, or removes its preference key when nothing is chosen. It
 * then posts CategorySceneChangedEvent and closes.
 */
package org.jy.dresshere.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.PreferenceUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityTabBinding;
import org.jy.dresshere.event.CategorySceneChangedEvent;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.model.Scene;

@ContentView(R.layout.activity_tab)
public class CategorySceneActivity extends BaseActivity<ActivityTabBinding> {
    private static final String KEY_POSITION = "KEY_POSITION";
    private FragmentPagerItemAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("选择");

        int position = 0;

        Intent intent = getIntent();
        // Any position other than 1, including a missing extra, opens the first tab; e.g.
        // start(context, 1) shows scenes and start(context, 5) shows categories.
        if(intent != null && intent.hasExtra(KEY_POSITION)){
            position = intent.getIntExtra(KEY_POSITION, 0);
        }

        String sex = null;
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        // Only the tab title uses this value, and with no sex known the title falls back to "男".
        if (TextUtils.isEmpty(sex)) {
            sex = "男";
        }

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(FragmentPagerItem.of("    " + sex + " 装    ", CategoryFragment.class, new Bundle()))
                .add(FragmentPagerItem.of("    场 景    ", SceneFragment.class, new Bundle()))
                .create());

        mViewBinding.vpContent.setAdapter(adapter);
        // With the limit at 2, neither page is dropped while the other is shown, so both fragments
        // exist when save reads their selections.
        mViewBinding.vpContent.setOffscreenPageLimit(2);
        mViewBinding.vpContent.setCanScroll(true);
        mViewBinding.tabLayout.setViewPager(mViewBinding.vpContent);

        if(position == 1){
            mViewBinding.vpContent.setCurrentItem(1);
        } else {
            mViewBinding.vpContent.setCurrentItem(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ab_sure:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // Page indexes follow the order the pages were added in initViews: 0 is categories, 1 is
        // scenes.
        CategoryFragment categoryFragment = (CategoryFragment) (adapter.getPage(0));
        SceneFragment sceneFragment = (SceneFragment) (adapter.getPage(1));

        ProductCategory category = categoryFragment.getCategory();
        if (category == null) {
            // A null result clears "KEY_CATEGORY", the key CategoryFragment reads to pre-check a
            // box the next time it opens.
            PreferenceUtil.remove("KEY_CATEGORY");
        } else {
            AppCookie.saveProductCategory(category);
        }

        Scene scene = sceneFragment.getScene();
        if (scene == null) {
            PreferenceUtil.remove("KEY_SCENE");
        } else {
            AppCookie.saveScene(scene);
        }

        // Posted only after both values have been stored or cleared.
        mEventBus.post(new CategorySceneChangedEvent());

        finish();
    }

    /**
     * The int is passed through as the KEY_POSITION extra and only decides the opening tab.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CategorySceneActivity.class);
        intent.putExtra(KEY_POSITION, status);
        context.startActivity(intent);
    }
}
