/*
 * Fragment base for a paged pull-to-refresh list. It always inflates one shared list layout and
 * fills an adapter from mDatas, while subclasses supply item bindings, refresh handling, and extra
 * header, footer and framing views. Data comes in through putData, resetData or clearData, each
 * ending in notifyDataSetChanged. The inner ListAdapter reads count, view type, holders and items
 * back from the fragment, and each ItemHolder binds one position through bindItemView. A
 * PageManager wraps the centre area for page states, and retries go to errorRetry.
 */
package jerry.framework.core;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hss01248.pagestate.PageListener;
import com.hss01248.pagestate.PageManager;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.R;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;
import jerry.framework.widget.pull.DividerItemDecoration;
import jerry.framework.widget.pull.PullToRefreshRecycler;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullLinearLayoutManager;

/**
 * RecyclerView以及操作
 *
 */
public abstract class BaseListFragment<T, H extends ViewDataBinding> extends BaseFragment {
    protected PullToRefreshRecycler mRefreshRecycler;
    protected DividerItemDecoration mItemDecoration;
    /**
     * Empty-state label from the shared layout; setEmpty and setEmptyText need the view to have
     * been created.
     */
    TextView tvEmpty;
    protected BaseListFragment<T, H>.ListAdapter mAdapter;
    protected PageManager pageManager;
    protected LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    protected List<T> mDatas = new ArrayList<T>();
    /**
     * Read by putData to choose between replacing and appending; this class never changes it, so
     * subclasses advance and reset it.
     */
    protected int mPageIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the shared list layout regardless of any @ContentView annotation, so the layout
        // lookup in BaseFragment is bypassed.
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.layout_base_list_fragment, container, false);
        initViews(mViewBinding.getRoot());
        ButterKnife.bind(mViewBinding.getRoot());
        // Same re-registration as in BaseFragment, since this override replaces that one.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        return mViewBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Created before getItemDecoration is called below, whose default returns this field.
        mItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.list_divider);
        mRefreshRecycler = ButterKnife.findById(view, R.id.pullRecycler);
        tvEmpty = ButterKnife.findById(view, R.id.tv_empty);
        // The adapter must exist before getLayoutManager runs, because the grid subclass hands it
        // to its layout manager.
        mAdapter = new ListAdapter();
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.addFooterView(getFooterView());
        mRefreshRecycler.setAdapter(mAdapter);
        mRefreshRecycler.setLayoutManager(getLayoutManager());
        mRefreshRecycler.addItemDecoration(getItemDecoration());
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int direct) {
                // Passes the pull direction unchanged to the overridable onRefresh.
                BaseListFragment.this.onRefresh(direct);
            }
        });
        View topView = getTopView();
        // Each of the three extra containers stays hidden unless its hook returns a view.
        if (topView != null) {
            LinearLayout top = (LinearLayout) view.findViewById(R.id.ll_top);
            top.addView(topView);
            top.setVisibility(View.VISIBLE);
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            LinearLayout bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            bottom.addView(bottomView);
            bottom.setVisibility(View.VISIBLE);
        }
        View floatBottomView = getFloatBottomView();
        if (floatBottomView != null) {
            LinearLayout bottom = (LinearLayout) view.findViewById(R.id.ll_float_bottom);
            bottom.addView(floatBottomView);
            bottom.setVisibility(View.VISIBLE);
        }
        initStateView(view);
    }

    private void initStateView(View view) {
        LinearLayout llContent = ButterKnife.findById(view, R.id.ll_center);
        // Wraps the centre container so page states can be shown over the list; a retry tap goes
        // to errorRetry.
        pageManager = PageManager.generate(llContent, false, new PageListener() {
            @Override
            public void onRetry(View v) {
                errorRetry();
            }
        });
    }

    protected void errorRetry() {
    }

    protected void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    protected ILayoutManager getLayoutManager() {
        return new PullLinearLayoutManager(getActivity());
    }

    protected void putData(List<T> data) {
        // Page 0 replaces the list, turning null into an empty list; later pages append and ignore
        // null or empty results. Example: page 0 with 10 items gives 10, mPageIndex 1 with 10 more
        // gives 20, and mPageIndex 2 with none keeps 20 and skips the refresh.
        if (mPageIndex == 0) {
            resetData(data != null ? data : new ArrayList<T>());
        } else if (data != null && !data.isEmpty()) {
            mDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void resetData(List<T> data) {
        // data must not be null; putData already substitutes an empty list.
        mDatas.clear();
        mDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    protected void clearData() {
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
    }

    protected void setEmptyText(String content){
        tvEmpty.setText(content);
    }

    protected void setEmpty(boolean isEmpty){
        tvEmpty.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getFooterView() {
        return null;
    }

    protected View getTopView() {
        return null;
    }

    protected View getBottomView() {
        return null;
    }

    protected View getFloatBottomView() {
        return null;
    }

    protected int getCount() {
        // ListAdapter reports this as its data count, so an override changes how many items are
        // shown.
        return mDatas.size();
    }

    protected void onRefresh(int direct) {

    }

    protected int getItemViewType(int position) {
        // Receives whatever ListAdapter.getItemType passes; returning 0 for every item gives a
        // single view type.
        return 0;
    }

    protected abstract void bindItemView(H mItemBinding, int position);

    /**
     * Called once per new holder, and each ItemHolder keeps the binding it gets, so return a fresh
     * binding every time.
     */
    protected abstract H getItemViewDataBinding();

    /**
     * Inner rather than static, so it can call the fragment's bindItemView and onItemClick.
     */
    public class ItemHolder extends BaseViewHolder<H> {
        public ItemHolder(H viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int index) {
            bindItemView(mItemBinding, index);
        }

        @Override
        public void onItemClick(int position) {
            super.onItemClick(position);
            BaseListFragment.this.onItemClick(position);
        }
    }

    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Ignores parent and viewType; override it to use several item layouts.
        return new ItemHolder(getItemViewDataBinding());
    }

    protected void onItemClick(int position) {

    }

    public class ListAdapter extends BaseListAdapter {
        public T getItem(int position) {
            // Indexes mDatas directly, so position must fall inside it.
            return BaseListFragment.this.mDatas.get(position);
        }

        @Override
        protected int getDataCount() {
            return BaseListFragment.this.getCount();
        }

        @Override
        public int getItemType(int viewType) {
            return BaseListFragment.this.getItemViewType(viewType);
        }

        @Override
        protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            return BaseListFragment.this.createHolder(parent, viewType);
        }
    }
}
