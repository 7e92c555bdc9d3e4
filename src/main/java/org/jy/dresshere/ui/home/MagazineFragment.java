/*
 * Shows a list of articles under a header that links to the full article list, filling the list
 * with six default-constructed Article objects. initViews sets up the title, turns off
 * pull-to-refresh and loads the data, while the overridden hooks supply the header view, the
 * per-row binding and a click handler for each row.
 */
package org.jy.dresshere.ui.home;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.SingleFragmentActivity;

import org.jy.dresshere.databinding.HeaderMagazineBinding;
import org.jy.dresshere.databinding.ItemArticleBinding;
import org.jy.dresshere.model.Article;

public class MagazineFragment extends BaseListFragment<Article, ItemArticleBinding> {

    private HeaderMagazineBinding headerMagazineBinding;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("杂志");
        // With pull-to-refresh off, the only refresh completion comes from the delayed call in
        // loadCollect.
        mRefreshRecycler.setPullRefreshEnabled(false);
        loadCollect();
    }

    @Override
    protected View getHeaderView() {
        headerMagazineBinding = HeaderMagazineBinding.inflate(getLayoutInflater());
        // The arguments built by ArticleListFragment.fromType with an empty type are passed
        // through to the started fragment.
        headerMagazineBinding.tvAllArticle.setOnClickListener(v -> SingleFragmentActivity.start(getActivity(), ArticleListFragment.class, ArticleListFragment.fromType("").getArguments()));
        return headerMagazineBinding.getRoot();
    }

    private void loadCollect() {
        List<Article> collects = new ArrayList<>();
        collects.add(new Article());
        collects.add(new Article());
        collects.add(new Article());
        collects.add(new Article());
        collects.add(new Article());
        collects.add(new Article());
        putData(collects);
        // Posted through tvTitle so that onRefreshCompleted runs 2000 ms later on that view's
        // thread, after putData has handed over the list.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshRecycler.onRefreshCompleted();
            }
        }, 2000);
    }

    @Override
    protected ItemArticleBinding getItemViewDataBinding() {
        return ItemArticleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemArticleBinding itemBinding, int position) {
        // Each row opens the same detail screen and passes no article or position.
        itemBinding.getRoot().setOnClickListener(v -> SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class));
    }
}
