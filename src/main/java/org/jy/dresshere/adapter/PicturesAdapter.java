/*
 * Shows a list of image addresses, one picture per item, through the pull-list framework's
 * adapter. resetDatas replaces the whole list and redraws. Each bound picture loads its address
 * and, when tapped, opens an image dialog over the whole list.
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

import org.jy.dresshere.databinding.ItemPictureBinding;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.ImageDetailDialog;

public class PicturesAdapter extends BaseListAdapter {

    private List<String> datas = new ArrayList<>();
    private Context context;

    public PicturesAdapter(Context context) {
        this.context = context;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not shown until the next call.
     */
    public void resetDatas(List<String> labels) {
        datas.clear();
        datas.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(ItemPictureBinding.inflate(LayoutInflater.from(context)));
    }

    class NormalHolder extends BaseViewHolder<ItemPictureBinding> {
        public NormalHolder(ItemPictureBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            String url = datas.get(position);
            ImageUtil.displayImage(context, (DraweeView) mItemBinding.ivImage, url);
            mItemBinding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the full list together with the tapped index, for example
                    // index 2 of five addresses, rather than the single picture.
                    new ImageDetailDialog(context).setImages(datas, position).show();
                }
            });
        }
    }
}
