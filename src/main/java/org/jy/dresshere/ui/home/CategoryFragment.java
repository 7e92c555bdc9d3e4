/*
 * Lets the user pick one product category from a two-column grid, loaded once for the user's sex,
 * with pull-to-refresh turned off. dealList turns the flat server list into runs of one full-width
 * header row followed by that type's categories. The span lookup and the divider decoration both
 * work from that same mDatas. Each bound category checkbox carries its category as a tag and is
 * collected in checkBoxes, so setChecked and getCategory work through those views rather than the
 * data list. selectedCategory starts from the saved preference and is replaced by each tap.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.FooterSpanSizeLookup;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullGridLayoutManager;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemCategoryBinding;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CategoryDividerItemDecoration;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class CategoryFragment extends BaseListFragment<ProductCategory, ItemCategoryBinding> {
    /**
     * Shown when the category request is subscribed and dismissed in both result callbacks.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    private ProductCategory selectedCategory;
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private CategoryDividerItemDecoration categoryDividerItemDecoration;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        hideToolbar();

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setBackgroundColor(Color.WHITE);

        // Swaps the base divider for one that is later handed the grouped list.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        categoryDividerItemDecoration = new CategoryDividerItemDecoration(getActivity(), R.drawable.list_divider);
        mRefreshRecycler.addItemDecoration(categoryDividerItemDecoration);

        // The previously saved category pre-checks the box whose id matches until another is tapped.
        if (PreferenceUtil.constains("KEY_CATEGORY")) {
            selectedCategory = PreferenceUtil.getObject("KEY_CATEGORY", ProductCategory.class);
        }

        mRefreshRecycler.setPullRefreshEnabled(false);

        setEmptyText("暂无分类");
        // The empty state shows until a load puts at least one item in the list.
        setEmpty(true);

        loadData();
    }

    private void loadData() {
        // The logged-in user's sex wins over the saved "KEY_SEX" preference, and an empty value
        // from either is sent as null rather than as an empty string.
        String sex = null;
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = null;
        }

        RemoteApi.getInstance().getProductCategories(sex)
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(productCategories -> {
                            loadingDialog.dismiss();
                            putData(dealList(productCategories));
                            // The decoration receives the list after putData, so it sees the same
                            // grouped rows, headers included, that the adapter shows.
                            categoryDividerItemDecoration.setList(mDatas);
                            mAdapter.notifyDataSetChanged();
                            setEmpty(mDatas.isEmpty());
                        },
                        e -> {
                            // On failure the list keeps whatever it had, which on the first load
                            // is the empty state.
                            loadingDialog.dismiss();
                            ToastUtil.toastError(e.getMessage());
                        }
                );
    }

    // groups categories by type, each group preceded by a header item
    private List<ProductCategory> dealList(List<ProductCategory> list) {
        // Example: input A(type T1), B(T2), C(T1) builds the map T1→[A, C], T2→[B] and yields
        // header T1, A, C, header T2, B; items keep their input order within a group.
        List<ProductCategory> result = new ArrayList<>();
        Map<String, List<ProductCategory>> map = new HashMap<>();
        for (ProductCategory c : list) {
            if (map.containsKey(c.getType())) {
                map.get(c.getType()).add(c);
            } else {
                List<ProductCategory> l = new ArrayList<>();
                l.add(c);
                map.put(c.getType(), l);
            }
        }

        // Groups come out in the HashMap's iteration order, not in the order their types first
        // appeared, so T2's group may come before T1's.
        for (String type : map.keySet()) {
            // The header is a new category holding only the type and the group flag, and
            // bindItemView shows that type as the group title.
            ProductCategory c = new ProductCategory();
            c.setType(type);
            c.setGroup(true);
            result.add(c);
            result.addAll(map.get(type));
        }

        return result;
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        // Two spans per row: SpanSizeLookup gives headers both spans and categories one, so
        // categories sit two per row under their header.
        PullGridLayoutManager layoutManager = new PullGridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(mAdapter, 2));
        return layoutManager;
    }

    @Override
    protected ItemCategoryBinding getItemViewDataBinding() {
        return ItemCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCategoryBinding itemBinding, int position) {
        ProductCategory category = mDatas.get(position);
        if (category.isGroup()) {
            itemBinding.rlCategory.setVisibility(View.GONE);
            itemBinding.tvGroup.setVisibility(View.VISIBLE);
            // Header rows reuse the same item views as categories, so the click listener, tag and
            // check state left over from a category are cleared here. A stale tag would let
            // setChecked or getCategory treat this row as a category.
            itemBinding.getRoot().setOnClickListener(null);
            itemBinding.cbChecked.setTag(null);
            itemBinding.cbChecked.setChecked(false);
            itemBinding.tvGroup.setText(category.getType());
        } else {
            itemBinding.rlCategory.setVisibility(View.VISIBLE);
            itemBinding.tvGroup.setVisibility(View.GONE);
            itemBinding.getRoot().setOnClickListener(v -> setChecked(category));
            itemBinding.tvName.setText(category.getTitle());
            ImageUtil.displayImage(this, itemBinding.ivImage, category.getIcon());
            itemBinding.cbChecked.setTag(category);
            // Matches the saved selection by id, since the copy from preferences is a different
            // object from the one in mDatas.
            itemBinding.cbChecked.setChecked(selectedCategory != null
                    && TextUtils.equals(category.getId(), selectedCategory.getId()));
            // Registering the box lets a later tap on any row update this one too.
            checkBoxes.add(itemBinding.cbChecked);
        }
    }

    /**
     * Compares tags by reference, so only the box bound to the tapped object is checked. Every
     * other registered box is unchecked, including one checked earlier by id match.
     */
    private void setChecked(ProductCategory category) {
        selectedCategory = category;
        for (CheckBox checkBox : checkBoxes) {
            ProductCategory productCategory = (ProductCategory) checkBox.getTag();
            checkBox.setChecked(productCategory == category);
        }
    }

    /**
     * Returns the tag of the first checked box, or null when none is checked;
     * CategorySceneActivity treats null as clearing the saved category.
     */
    public ProductCategory getCategory() {
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                return (ProductCategory) checkBox.getTag();
            }
        }

        return null;
    }

    class SpanSizeLookup extends FooterSpanSizeLookup {

        public SpanSizeLookup(BaseListAdapter adapter, int spanCount) {
            super(adapter, spanCount);
        }

        @Override
        public int getSpanSize(int position) {
            // A header row returns 2 and fills the row, while a category returns 1 and takes half.
            ProductCategory category = mDatas.get(position);
            return category.isGroup() ? 2 : 1;
        }
    }
}
