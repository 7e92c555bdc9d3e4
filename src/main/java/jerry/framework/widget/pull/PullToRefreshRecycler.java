/*
 * Combines a JRefreshLayout for pull-to-refresh with a RecyclerView that triggers load-more when
 * the last item is visible, and reports both to one OnRecyclerRefreshListener with an action code.
 * mCurrState guards against overlapping requests: a pull or a load-more sets it to refreshing, and
 * only onRefreshCompleted returns it to idle, re-enabling pull if allowed. The layout manager and
 * the BaseListAdapter must be set before the list scrolls, since the scroll callback reads both.
 * setLoadMoreEnabled and setHasMore forward to the adapter, so they need it too.
 */
package jerry.framework.widget.pull;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import jerry.framework.R;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;

import jy.refresh.JRefreshLayout;

public class PullToRefreshRecycler extends FrameLayout implements JRefreshLayout.OnRefreshListener {
    /**
     * Action codes passed to the listener so it can tell a fresh reload from loading the next
     * page.
     */
    public static final int ACTION_PULL_REFRESH = 101;
    public static final int ACTION_LOAD_MORE_REFRESH = 102;

    /**
     * A scroll can start load-more only while the state is STATUS_IDLE; pull-to-refresh sets
     * STATUS_REFRESH but is not blocked by it.
     */
    private static final int STATUS_IDLE = 1001;
    private static final int STATUS_REFRESH = 1002;
    private JRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private int mCurrState = STATUS_IDLE;
    private OnRecyclerRefreshListener mRefreshListener;
    private OnCustomScrollListener mOnScrollListener;
    private BaseListAdapter mAdapter;
    private ILayoutManager mLayoutManager;

    private boolean mIsPullRefreshEnabled = true;

    public PullToRefreshRecycler(Context context) {
        super(context);
        initViews(context);
    }

    public PullToRefreshRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PullToRefreshRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaches the layout's children to this FrameLayout, so the two ids below are found
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.widget_recycler, this, true);

        mRefreshLayout = ButterKnife.findById(this, R.id.refreshLayout);
        mRecyclerView = ButterKnife.findById(this, R.id.recycleView);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(newState);
                }
                // Runs on every scroll state change, including while still dragging, as long as
                // the last item is visible; the state check keeps one load-more from being sent
                // twice.
                if (mAdapter.loadMoreEnabled() && mAdapter.hasMore() && mCurrState == STATUS_IDLE && checkIfLoadMore()) {
                    if (mRefreshListener != null) {
                        mCurrState = STATUS_REFRESH;
                        mAdapter.setHasMore(true);
                        // Pull-to-refresh is disabled during load-more so the two requests cannot
                        // overlap, and onRefreshCompleted turns it back on.
                        mRefreshLayout.setEnabled(false);
                        mRefreshListener.onRefresh(ACTION_LOAD_MORE_REFRESH);
                        // Scrolls to the last item, which with load-more enabled is the load-more
                        // row showing loading text.
                        mRecyclerView.smoothScrollToPosition(mLayoutManager.getLayoutManager().getItemCount() - 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(dx, dy);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 定制一个刷新View
     */
    public void setRefreshView(View view) {
        mRefreshLayout.setHeaderView(view);
    }

    /**
     * 设置布局管理器，决定{@link RecyclerView}展现不同的布局样式
     *
     * @param layoutManager 布局管理器
     */
    public void setLayoutManager(ILayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager.getLayoutManager());
    }

    /**
     * 设置适配器，增加头部，尾部，加载更多支持
     *
     * @param adapter 适配器
     */
    public void setAdapter(BaseListAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(OnRecyclerRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * 设置是否开启下拉刷新，默认开启
     *
     * @param isPullRefreshEnabled 是否
     */
    public void setPullRefreshEnabled(boolean isPullRefreshEnabled) {
        this.mIsPullRefreshEnabled = isPullRefreshEnabled;
        // Also remembered so that onRefreshCompleted does not re-enable pull after a load-more
        // when pull was turned off.
        mRefreshLayout.setEnabled(isPullRefreshEnabled);
    }

    /**
     * 设置是否开启加载更多功能
     *
     * @param enabled 是否开启
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mAdapter.setLoadMoreEnabled(enabled);
    }

    /**
     * 设置是否还有更多，用于控制加载更多的文案变更，
     *
     * @param hasMore 是否还有更多，若设置可加载更多 {@link PullToRefreshRecycler#setLoadMoreEnabled(boolean)}。
     *                展示 加载更多 ，不可加载不会显示任何文案。
     */
    public void setHasMore(boolean hasMore) {
        mAdapter.setHasMore(hasMore);
    }

    /**
     * 你应该在数据更新完成后或者刷新失败的回调中调用此方法
     */
    public void onRefreshCompleted() {
        mCurrState = STATUS_IDLE;
        mRefreshLayout.setRefreshCompleted();
        // Without this check, a load-more completion would switch pull-to-refresh back on even
        // when the caller had disabled it.
        if (mIsPullRefreshEnabled)
            mRefreshLayout.setEnabled(true);
    }

    public void setRefreshing() {
        // Posted to the view's message queue rather than run at once; it then starts the spinner
        // and reports ACTION_PULL_REFRESH just as a user pull would.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.startRefreshing();
                onRefresh();
            }
        });
    }

    private boolean checkIfLoadMore() {
        int lastVisible = mLayoutManager.findLastVisiblePosition();
        int allCount = mLayoutManager.getLayoutManager().getItemCount();
        // Counts the layout manager's items, which include the header, footer and load-more rows,
        // so true means the very last row is visible.
        return lastVisible == allCount - 1;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.removeItemDecoration(decor);
    }

    @Override
    public void onRefresh() {
        // Set even without a listener, in which case the state stays refreshing until
        // onRefreshCompleted is called.
        mCurrState = STATUS_REFRESH;
        if (mRefreshListener != null)
            mRefreshListener.onRefresh(ACTION_PULL_REFRESH);
    }

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(OnCustomScrollListener listener) {
        mOnScrollListener = listener;
    }

    public interface OnRecyclerRefreshListener {
        void onRefresh(int action);
    }

    public interface OnCustomScrollListener {
        void onScrollStateChanged(int newState);

        void onScrolled(int dx, int dy);
    }
}
