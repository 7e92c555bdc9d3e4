/*
 * Shows the damage compensation for a returned product: a three-column grid of its photos and the
 * fee, plus a button that opens payment. initViews copies the compensation's image list into
 * photos, which the inner adapter and holder read by position. The screen closes itself when a
 * CompensateSuccessEvent is delivered on the main thread.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityCompensateBinding;
import org.jy.dresshere.databinding.ItemCompensatePhotoBinding;
import org.jy.dresshere.event.CompensateSuccessEvent;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.util.ImageUtil;

@ContentView(R.layout.activity_compensate)
public class CompensateActivity extends BaseActivity<ActivityCompensateBinding> {

    private ReturnProduct returnProduct;

    /**
     * Filled once in initViews before the adapter is attached. Both getDataCount and bindView
     * index this list.
     */
    private List<String> photos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("损坏赔偿");
        if (haveIntentParam("obj")) {
            returnProduct = getIntent().getParcelableExtra("obj");
        }

        // With no parcel the screen closes at once, and the return keeps the null product from
        // being read below.
        if (returnProduct == null) {
            finish();
            return;
        }
        mViewBinding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        // Example: a compensation with five images gives five cells, laid out as two rows of three
        // and two.
        photos.addAll(returnProduct.getCompensate().getImages());
        photoAdapter = new PhotoAdapter();
        mViewBinding.rvPhotos.setAdapter(photoAdapter);

        // The fee is shown as-is with the yuan suffix appended, for example 30 gives "30元".
        mViewBinding.tvCompensatePrice.setText(returnProduct.getCompensate().getFee() + "元");
    }

    @OnClick(R.id.tv_compensate)
    public void compensate() {
        // The activity stays open here and closes only when the success event below arrives.
        PayActivity.startCompensate(this, returnProduct);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CompensateSuccessEvent event) {
        finish();
    }

    class PhotoAdapter extends BaseListAdapter {

        @Override
        protected int getDataCount() {
            // The item count follows photos, so an empty image list shows an empty grid.
            return photos.size();
        }

        @Override
        protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so it is not attached here. The RecyclerView
            // attaches the holder's view itself.
            return new PhotoHolder(ItemCompensatePhotoBinding.inflate(LayoutInflater.from(parent.getContext())));
        }

    }


    class PhotoHolder extends BaseViewHolder<ItemCompensatePhotoBinding> {

        public PhotoHolder(ItemCompensatePhotoBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            // position indexes photos directly, in the same order as the compensation's images.
            ImageUtil.displayImage(CompensateActivity.this, mItemBinding.ivImage, photos.get(position));
        }
    }

    public static void start(Context context, ReturnProduct returnProduct) {
        Intent intent = new Intent(context, CompensateActivity.class);
        intent.putExtra("obj", returnProduct);
        context.startActivity(intent);
    }
}
