/*
 * Shows a fixed list of twelve city names under a custom header whose back button closes the
 * activity. Tapping a row saves that name under the preference key "KEY_CITY", posts a
 * ChoosedCityEvent carrying it, and finishes the host activity. initViews turns off
 * pull-to-refresh and the row dividers, then fills the list.
 */
package org.jy.dresshere.ui.home;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.HeaderChooseCityBinding;
import org.jy.dresshere.databinding.ItemChooseCityBinding;
import org.jy.dresshere.event.ChoosedCityEvent;

/**
 * 城市选择
 */
public class ChooseCityFragment extends BaseListFragment<String, ItemChooseCityBinding> {

    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        mViewBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.black_grace));

        // The list is built locally, so pull-to-refresh is turned off and the default divider
        // decoration is removed.
        mRefreshRecycler.setPullRefreshEnabled(false);
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        loadData();
    }


    @Override
    protected View getHeaderView() {
        HeaderChooseCityBinding headerChooseCityBinding = HeaderChooseCityBinding.inflate(getLayoutInflater());
        headerChooseCityBinding.ivBack.setOnClickListener(v -> {
            getActivity().finish();
        });
        return headerChooseCityBinding.getRoot();
    }

    /**
     * No network or storage is used here; bindItemView later reads each name back from mDatas by
     * position.
     */
    private void loadData() {
        List<String> cities = new ArrayList<>();
        cities.add("北京");
        cities.add("上海");
        cities.add("广州");
        cities.add("深圳");
        cities.add("杭州");
        cities.add("成都");
        cities.add("重庆");
        cities.add("昆明");
        cities.add("长沙");
        cities.add("武汉");
        cities.add("沈阳");
        cities.add("福州");


        putData(cities);

    }

    @Override
    protected ItemChooseCityBinding getItemViewDataBinding() {
        return ItemChooseCityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemChooseCityBinding itemBinding, int position) {
        itemBinding.tvName.setText(mDatas.get(position));
        itemBinding.getRoot().setOnClickListener(v->{
            // The stored value, the event payload and the displayed text all come from the same
            // position in mDatas.
            PreferenceUtil.set("KEY_CITY", mDatas.get(position));
            mEventBus.post(new ChoosedCityEvent(mDatas.get(position)));
            getActivity().finish();
        });

    }


}
