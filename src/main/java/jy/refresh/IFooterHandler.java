/*
 * Callbacks a footer view implements to follow the ready, refreshing and completed refresh states.
 */
package jy.refresh;

public interface IFooterHandler {

    /**
     * 刷新就绪
     * 表示用户可以松开滑动，接下来会进入刷新状态
     */
    void onRefreshReady();

    /**
     * 刷新中
     */
    void onRefreshing();

    /**
     * 刷新结束
     */
    void onRefreshCompleted();
}
