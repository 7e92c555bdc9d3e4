/*
 * Linear layout manager exposing the ILayoutManager methods: it returns itself as the RecyclerView
 * manager and reports its last visible position, which may be a partly shown item.
 */
package jerry.framework.widget.pull.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PullLinearLayoutManager extends LinearLayoutManager implements ILayoutManager {

    public PullLinearLayoutManager(Context context) {
        super(context);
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
