/*
 * Makes data rows take one grid span and header, footer and load-more rows take the full
 * spanCount, so those rows stretch across the whole grid row.
 */
package jerry.framework.widget.pull;

import android.support.v7.widget.GridLayoutManager;

/**
 * 重写 GridLayoutManager 的SpanSizeLookup,使得头部尾部不影响 {@link GridLayoutManager} 的 尺寸
 */

public class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private BaseListAdapter adapter;
    private int spanCount;

    public FooterSpanSizeLookup(BaseListAdapter adapter, int spanCount) {
        this.spanCount = spanCount;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isDataPosition(position) ? 1 : spanCount;
    }
}
