/*
 * Lists users with avatar, nickname, title and a follow toggle; tapping a row opens that user's
 * home screen. Follow state lives in each Owner object. toggleFollow updates the row's text at
 * once, sends the new state to the server, flips the Owner's flag and refreshes the row. If the
 * request reports an error, it rolls the flag back.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.DraweeView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemUserBinding;
import org.jy.dresshere.model.Owner;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.UserHomeActivity;
import org.jy.dresshere.util.ImageUtil;

public class UserAdapter extends BaseListAdapter {

    private List<Owner> labels = new ArrayList<>();

    private Context context;

    public UserAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is skipped and leaves the current rows in place, unlike an empty list, which
     * clears them.
     */
    public void resetDatas(List<Owner> labels) {
        if (labels != null) {
            this.labels.clear();
            this.labels.addAll(labels);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(ItemUserBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemUserBinding> {

        public LabelHolder(ItemUserBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final Owner item = labels.get(position);
            mItemBinding.vLine.setVisibility(View.GONE);
            ImageUtil.displayHead(context, (DraweeView) mItemBinding.ivHead, item.getPhoto());
            mItemBinding.tvName.setText(item.getNickName());
            mItemBinding.tvTitle.setText(item.getTitle());
            mItemBinding.llFollowed.setOnClickListener(v -> {
                toggleFollow(mItemBinding, item, position);
            });
            // The follow label is set from the Owner on every bind, so a recycled row shows its
            // new user's state rather than the last toggle made on that view.
            setFollow(mItemBinding, item.isSubscribed());
            mItemBinding.getRoot().setOnClickListener(v -> {
                UserHomeActivity.start(context, item);
            });
        }

        /**
         * The first text is shown with the check icon visible for followed users; the second text
         * is shown with the icon hidden otherwise.
         */
        private void setFollow(ItemUserBinding itemBinding, boolean subscribed) {
            if (subscribed) {
                itemBinding.tvFollow.setText("已关注");
                itemBinding.ivFollowed.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvFollow.setText("未关注");
                itemBinding.ivFollowed.setVisibility(View.GONE);
            }
        }

        private void toggleFollow(ItemUserBinding itemBinding, Owner item, int position) {
            boolean followed = item.isSubscribed();
            setFollow(itemBinding, !followed);
            // The request result is ignored; the local state is flipped right away and restored
            // if the request fails.
            RemoteApi.getInstance().subscribe(item.get_id(), !item.isSubscribed())
                    .subscribe(result -> {
                    }, throwable -> {
                        item.setSubscribed(followed);
                        notifyDataSetChanged();
                    });
            // The flag is flipped only after the request was built, so the value sent above was
            // !followed, the new state; followed is kept so the error handler can put it back.
            item.setSubscribed(!item.isSubscribed());
            notifyItemChanged(position);
        }
    }
}
