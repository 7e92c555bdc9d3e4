/*
 * Shows one or more image URLs as a full-screen, swipeable pager with a "current/total" counter,
 * and dismisses when a page is tapped. The constructor builds the pager, adapter and window.
 * Callers then fill the dialog through setImage or setImages before showing it. The inner adapter
 * reads the dialog's shared imageUrls list, context and canSave flag. Each page loads its image
 * with Glide, and a long press can open a confirm dialog that downloads the image on a background
 * thread.
 */
package org.jy.dresshere.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.util.SavePicByUrlUtils;

@SuppressLint("SetTextI18n")
public class ImageDetailDialog extends Dialog {

    private ViewPager vpImages;
    private TextView tvPosition;
    /**
     * The dialog owns this list. setImages replaces its contents rather than the reference, so the
     * adapter, which reads this field directly, sees every update.
     */
    private List<String> imageUrls = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Read when a long press happens, not when a page is built, so changing it after pages exist
     * still takes effect.
     */
    private boolean canSave= true;
    /**
     * Kept so the adapter can inflate pages, start Glide requests and build the save dialog.
     */
    Context context;

    public ImageDetailDialog(@NonNull Context context) {
        super(context, R.style.FullScreenStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, so the full-size layout params are passed explicitly to
        // setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image_detail, null);
        imageAdapter = new ImageAdapter();
        tvPosition = view.findViewById(R.id.tv_position);
        vpImages = view.findViewById(R.id.vp_images);
        vpImages.setAdapter(imageAdapter);
        vpImages.setOnClickListener(v->{
            dismiss();
        });
        vpImages.addOnPageChangeListener(onPageChangeListener);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after the content is set; it stretches the window to fill the screen and applies
        // the enter/exit animation style.
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        // getWindow can return null, and in that case the default window size and animation are
        // kept.
        if (window != null){
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.ImageDetailAnimStyle);
        }
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    /**
     * The single-element list is copied by setImages, so the list being immutable does not matter.
     */
    public ImageDetailDialog setImage(String url){
        setImages(Collections.singletonList(url));
        return this;
    }

    public ImageDetailDialog setImages(List<String> imageUrls){
        setImages(imageUrls,0);
        return this;
    }

    /**
     * A null or empty list is ignored, and the previous images and counter stay unchanged. For
     * example, 3 URLs with selectedPosition 1 give a visible counter of "2/3", while a single URL
     * hides the counter.
     */
    public ImageDetailDialog setImages(List<String> imageUrls, int selectedPosition){
        if (imageUrls != null && imageUrls.size() > 0) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
            // Must run before setCurrentItem, so the pager already knows the new page count when
            // it moves to the selected position.
            imageAdapter.notifyDataSetChanged();
            vpImages.setCurrentItem(selectedPosition);
            tvPosition.setVisibility(imageUrls.size() > 1?View.VISIBLE:View.GONE);
            tvPosition.setText((selectedPosition + 1) + "/" + imageUrls.size());
        }
        return this;
    }

    /**
     * This is an inner class on purpose, because it reads the dialog's imageUrls, context and
     * canSave fields and calls dismiss.
     */
    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt after notifyDataSetChanged, so it shows the current list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the page is added to the container explicitly further
            // down.
            View view = LayoutInflater.from(context).inflate(R.layout.item_image, container, false);
            PhotoView pvImage = view.findViewById(R.id.pv_image);
            ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
            pvImage.enable();
            loadImage(pvImage, pbLoading,position);
            pvImage.setOnClickListener(view1 -> {
                dismiss();
            });
            // The position is fixed per page, and the URL is looked up from the current list only
            // when the long press occurs.
            pvImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (canSave){
                        savePic(imageUrls.get(position));
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            container.addView(view);
            return view;
        }
        /**
         * The cancel button has no listener and only closes the prompt. Confirm starts the
         * download on a new thread, which keeps the network fetch off the UI thread.
         */
        private void savePic(String url){
            CommDialog.Builder builder = new CommDialog.Builder(context)
                    .setTitle("提示").setMessage("是否保存图片")
                    .setCancelButton("取消", null);
                builder.setConfirmButton("确定", new CommDialog.OnClickListener() {
                    @Override
                    public void onClick(CommDialog dialog) {

                        new Thread(()->{
                            SavePicByUrlUtils.getBitmap(context, url);
                        }).start();

                    }
                });
            builder.show();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is its own view (isViewFromObject compares identity), so removing
            // the object removes the page.
            container.removeView((View)object);
        }

        /**
         * The spinner is shown when the request starts and hidden by both the success and failure
         * callbacks. Both callbacks return false, so Glide still applies its own result to the
         * view.
         */
        private void loadImage(ImageView iv, ProgressBar pb, int position){
            pb.setVisibility(View.VISIBLE);
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    pb.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    pb.setVisibility(View.GONE);
                    return false;
                }
            };
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context).load(imageUrls.get(position)).listener(listener).into(iv);
        }

    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Converts the 0-based page index to a 1-based counter; selecting index 2 of 5 images
            // shows "3/5".
            tvPosition.setText((i + 1) + "/" + imageUrls.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public interface OnDeleteListener{
        void onDelete(int position);
    }
}
