/*
 * Builds a notifications screen whose tabs come from a server list of notification types. Setting
 * up the view sets the title, starts the type request and clears the notifications already shown
 * by the push service. When the types arrive, a fixed first tab is placed ahead of them, and one
 * NotifyFragment is made per tab in the same order as the tab entries. Both lists go to the tab
 * layout, and only then is the read-all menu added. Read-all tells each child fragment to mark
 * itself read, then sends one server request whose result and error are both ignored.
 */
package org.jy.dresshere.ui.home;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import jerry.framework.core.BaseFragment;
import jerry.framework.core.ContentView;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.FragmentNotifysBinding;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.user.NotifyFragment;

@ContentView(R.layout.fragment_notifys)
public class NotificationsFragment extends BaseFragment<FragmentNotifysBinding> {

    /**
     * Index i here matches tab i in the tab layout; the list stays empty until the type request
     * succeeds.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("通知");
        initTab();
        JPushInterface.clearAllNotifications(getActivity().getApplicationContext());
    }

    private void readAll(){
        if(fragments !=null){
            for(Fragment f : fragments) {
                // The cast holds because initTab is the only code that adds to this list, and it
                // adds only NotifyFragment instances.
                NotifyFragment n = (NotifyFragment) f;
                n.readAll();
            }
            RemoteApi.getInstance().readAllNotification().subscribe(by -> {
            }, e -> {
            });
        }
    }

    private void initTab() {
        RemoteApi.getInstance().getNotificationTypes().subscribe(strings -> {
                    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                    tabs.add(new TabEntity("全部", R.drawable.ic_shopping_cart,R.drawable.ic_shopping_cart));
                    // The fixed first tab and its fragment are added before the server types, so
                    // they sit at index 0 in both lists.
                    fragments.add(NotifyFragment.fromType("全部"));
                    for (String s : strings) {
                        tabs.add(new TabEntity(s, R.drawable.ic_shopping_cart,R.drawable.ic_shopping_cart));
                        fragments.add(NotifyFragment.fromType(s));
                    }
                    mViewBinding.tabLayout.setTabData(tabs, getActivity(),R.id.fl_content2,fragments);
                    mViewBinding.tabLayout.setIndicatorBounceEnable(true);
                    // The menu is set up inside the success callback, so if the type request
                    // fails, no read-all item appears and only the error toast is shown.
                    mToolbar.inflateMenu(R.menu.menu_read_all);
                    mToolbar.setOnMenuItemClickListener(item -> {
                        readAll();
                        return false;
                    });
                }, e -> {
                    ToastUtil.toastError(e.getMessage());
                }
        );
    }

    /**
     * Tab data for the tab layout; this screen passes the same drawable as both the selected and
     * unselected icon.
     */
    class TabEntity implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

}
