/*
 * Staggered grid layout manager that also serves as an ILayoutManager. It reduces the per-span
 * last visible positions to a single index, so callers can treat the grid like a single list when
 * checking how far it has scrolled.
 */
package jerry.framework.widget.pull.layoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class PullStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements ILayoutManager {

    public PullStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PullStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public int findLastVisiblePosition() {
        // 取各列最后可见位置中的最大值
        int[] positions = findLastVisibleItemPositions(null);
        // Starts at NO_POSITION so an empty array, or spans that all report NO_POSITION, yield
        // NO_POSITION; spans reporting {7, 9} give 9.
        int last = RecyclerView.NO_POSITION;
        for (int position : positions) {
            last = Math.max(last, position);
        }
        return last;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return this;
    }
}
