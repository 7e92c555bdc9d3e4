/*
 * Builds the community tabs from the post types the server returns: each type becomes one tab and
 * one CommunityListFragment for that type, shown in fl_content2. If the request fails, a toast
 * appears and the root view becomes tappable once to retry the whole fetch.
 */
package org.jy.dresshere.ui.home;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import jerry.framework.core.BaseFragment;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.FragmentCommunityBinding;
import org.jy.dresshere.network.RemoteApi;

@ContentView(R.layout.fragment_community)
public class CommunityFragment extends BaseFragment<FragmentCommunityBinding> {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        initTab();
    }

    private void initTab() {
        RemoteApi.getInstance().getPostTypes()
                .subscribe(types -> {
                    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    // Tabs and fragments are added in the same order, so tab i shows fragment i.
                    for (String type : types) {
                        tabEntities.add(new TabEntity(type, R.drawable.ic_shopping_cart, R.drawable.ic_shopping_cart));
                        fragments.add(CommunityListFragment.fromType(type));
                    }
                    mViewBinding.tabLayout.setTabData(tabEntities, getActivity(), R.id.fl_content2, fragments);
                    mViewBinding.tabLayout.setIndicatorBounceEnable(true);

                }, e -> {
                    // The fragment may be detached by the time the error arrives; without an
                    // activity there is no context for the toast.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "加载失败，点击重试", Toast.LENGTH_SHORT).show();
                    mViewBinding.getRoot().setOnClickListener(v -> {
                        // The tap listener is removed before retrying so extra taps cannot start
                        // parallel requests; another failure installs it again.
                        v.setOnClickListener(null);
                        v.setClickable(false);
                        initTab();
                    });
                });
    }

}
