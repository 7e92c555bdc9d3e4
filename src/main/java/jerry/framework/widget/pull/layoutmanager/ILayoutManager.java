/*
 * Lets a list widget work with any layout manager that can report its last visible position.
 */
package jerry.framework.widget.pull.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * PullToRefreshRecycler 使用的布局管理器
 */
public interface ILayoutManager {

    RecyclerView.LayoutManager getLayoutManager();

    /**
     * 最后一个可见项的位置，用于判断是否滑到底部加载更多
     */
    int findLastVisiblePosition();
}
