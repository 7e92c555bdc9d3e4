/*
 * Grid version of the list fragment: the same pull-to-refresh list with a white background and a
 * grid layout manager of getSpanCount columns, three unless overridden.
 */
package jerry.framework.core;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullGridLayoutManager;

public abstract class BaseGridFragment<T, H extends ViewDataBinding> extends BaseListFragment<T, H> {
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Runs after super.initViews, which creates mRefreshRecycler.
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        PullGridLayoutManager pullGridLayoutManager = new PullGridLayoutManager(getActivity(), getSpanCount());
        // mAdapter is already set here, since the parent creates the adapter before asking for the
        // layout manager.
        pullGridLayoutManager.setBaseListAdapter(mAdapter);
        return pullGridLayoutManager;
    }

    protected int getSpanCount() {
        return 3;
    }
}
