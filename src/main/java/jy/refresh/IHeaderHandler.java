/*
 * Callbacks a header view implements: pulling distance updates, plus the ready, refreshing and
 * completed refresh states.
 */
package jy.refresh;

public interface IHeaderHandler {

    void onPulling(int diff);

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
