/*
 * Grid layout manager exposing the common ILayoutManager methods, with an optional span lookup
 * tied to a BaseListAdapter.
 */
package jerry.framework.widget.pull.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.FooterSpanSizeLookup;

public class PullGridLayoutManager extends GridLayoutManager implements ILayoutManager {

    public PullGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 头部、尾部与加载更多各占一整行
     */
    public void setBaseListAdapter(BaseListAdapter adapter) {
        // The span count is read here and passed as a value, so call this again after changing the
        // span count.
        setSpanSizeLookup(new FooterSpanSizeLookup(adapter, getSpanCount()));
    }

    @Override
    public int findLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
