/*
 * Wraps subclass data in a RecyclerView adapter that can add one header row at position 0, one
 * footer row after the data and one load-more row at the very end. getItemCount adds these extra
 * rows to getDataCount, and getItemViewType maps each position either to a reserved type or to the
 * subclass type. onBindViewHolder shifts data positions back past the header, so subclasses see
 * indexes from 0. The load-more row shows loading text or no-more text depending on mHasMore.
 */
package jerry.framework.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jerry.framework.R;

/**
 * 重写 RecyclerView 的 Adapter ，增加了头部，尾部，加载更多支持。
 */

public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Reserved view types; subclass types from getItemType must not use these values, or their
     * rows would be treated as header, footer or load-more rows.
     */
    protected static final int TYPE_LOAD_MORE = 99999;
    protected static final int TYPE_HEADER = 99998;
    protected static final int TYPE_FOOTER = 99997;

    private boolean mLoadMoreEnabled;//是否开启了加载更多功能
    private boolean mHasMore;//是否还有更多数据
    private View headerView;
    private View footerView;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_recycler_more, null, false);
            holder = new MoreViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            holder = new ItemHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new ItemHolder(footerView);
        } else {
            holder = createHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isDataPosition(position)) {
            // Example: with a header, adapter position 3 binds data index 2. Header, footer and
            // load-more holders get the raw adapter position.
            holder.bind(getRealDataPosition(position));
        } else {
            holder.bind(position);
        }
    }

    private int getRealDataPosition(int position) {
        return haveHeader() ? position - 1 : position;
    }

    public boolean isDataPosition(int position) {
        int type = getItemViewType(position);
        return type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_LOAD_MORE;
    }

    @Override
    public final int getItemViewType(int position) {
        // 如果开启了加载更多，position等于最后一个则为加载更多样式
        int type;
        // Checked in this order. With a header, 3 data items, a footer and load-more enabled, the
        // count is 6: position 0 is the header, 5 is load-more, 4 is the footer, and 1 to 3 map to
        // data 0 to 2.
        if (haveHeader() && position == 0) {
            type = TYPE_HEADER;
        } else if (mLoadMoreEnabled && position == getItemCount() - 1) {
            type = TYPE_LOAD_MORE;
        } else if (haveFooter() && (mLoadMoreEnabled ? position == getItemCount() - 2 : position == getItemCount() - 1)) {
            type = TYPE_FOOTER;
        } else {
            type = getItemType(getRealDataPosition(position));
        }
        return type;
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (haveHeader()) {
            count++;
        }
        if (haveFooter()) {
            count++;
        }
        if (mLoadMoreEnabled) {
            count++;
        }
        return count;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        if (mLoadMoreEnabled) {
            // Rebinds only the load-more row, so its text switches between loading and no more.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public boolean hasMore() {
        return mHasMore;
    }

    protected abstract BaseViewHolder createHolder(ViewGroup parent, int viewType);

    /**
     * 获取Adapter中数据的数量
     *
     * @return 数据的数量
     */
    protected abstract int getDataCount();

    protected int getItemType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 设置是否支持加载更多
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (mLoadMoreEnabled != enabled) {
            mLoadMoreEnabled = enabled;
            if (mLoadMoreEnabled) {
                // Called after the flag is set, so getItemCount already includes the new row and
                // the count minus one is its index.
                notifyItemInserted(getItemCount() - 1);
            } else {
                // After the flag is cleared the count has dropped by one, so the old last index
                // equals the new count.
                notifyItemRemoved(getItemCount());//移除尾部
            }
        }
    }

    /**
     * 是否支持加载更多
     */
    public boolean loadMoreEnabled() {
        return mLoadMoreEnabled;
    }


    private boolean haveHeader() {
        return headerView != null;
    }

    private boolean haveFooter() {
        return footerView != null;
    }

    public void addHeaderView(View headerView) {
        // Only the latest view is kept, and no change is notified here.
        this.headerView = headerView;
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
    }


    private class ItemHolder extends BaseViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(int position) {

        }
    }

    private class MoreViewHolder extends BaseViewHolder {
        TextView tvText;

        MoreViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }

        @Override
        public void bindView(int position) {
            tvText.setText(mHasMore ? R.string.text_loading : R.string.text_not_more);
        }
    }
}
