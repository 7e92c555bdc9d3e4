/*
 * Shows a swipeable ViewPager carousel of image URLs, with a RadioGroup indicator whose checked
 * button follows the selected page. In fixed mode each page loads through ImageUtil with center
 * crop, and a tap opens ImageDetailDialog. A background thread also sends a message every 5
 * seconds, and the handler turns it into a move to the next page on the UI thread. In
 * dynamic-height mode pages load with Glide, and each picture's size scaled to screen width is
 * recorded. The banner's own height then follows page 0 and blends between neighbouring pages
 * while swiping. The thread is stopped on detach and restarted on reattach.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.DraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jerry.framework.util.DimenUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemBannerBinding;
import org.jy.dresshere.util.ImageUtil;

public class ImageBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private List<String> mDatas = new ArrayList<>();
    private ClientPagerAdapter mAdapter;
    private Thread mAutoThread;
    /**
     * Written on the UI thread by the pager's touch listener and read by the auto-advance thread.
     * It is false while a finger is down, so ticks during a drag are skipped.
     */
    private boolean mCanChange = true;
    /**
     * Set it before putData, because putData and each page creation choose their mode from it.
     */
    private boolean dynamicHeight = false;
    /**
     * Reset by each putData so that page 0's loaded picture sets the banner height only once.
     */
    private boolean initedHeight = false;
    /**
     * Keyed by page index as a string, filled as Glide finishes each image and read by the page
     * transformer.
     */
    private HashMap<String, PictureSize> mPictureSizes = new HashMap<>();

    ViewPager mPager;
    RadioGroup mRadiusGroup;

    /**
     * Created on the constructing thread's looper, so messages from the background thread move the
     * pager on that thread. Each message advances one page and wraps from last to first: with 3
     * pages, item 2 goes to 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = mPager.getCurrentItem();
            if (index == mAdapter.getCount() - 1) {
                index = 0;
            } else {
                ++index;
            }
            mPager.setCurrentItem(index);
        }
    };


    public ImageBanner(Context context) {
        super(context);
        initViews(context);
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setDynamicHeight(boolean dynamic) {
        this.dynamicHeight = dynamic;
    }

    private void initViews(final Context context) {
        mContext = context;
        inflate(context, R.layout.client_banner_img, this);
        mPager = (ViewPager) getRootView().findViewById(R.id.vp_pics);
        mRadiusGroup = (RadioGroup) getRootView().findViewById(R.id.rg_radius);

        mPager.setOnPageChangeListener(this);
        // Returns false so the pager still receives the touch and can be swiped.
        mPager.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mCanChange = false;
                    break;
                case MotionEvent.ACTION_UP:
                    mCanChange = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mCanChange = true;
                    break;
            }
            return false;
        });
    }

    /**
     * 绑定数据
     *
     * @param beans List
     */
    public void putData(List<String> beans) {
        // Runs before the empty check, so even a null or empty list drops measured sizes while the
        // old pages stay shown.
        mPictureSizes.clear();

        if (dynamicHeight) {
            // Interpolates the banner height between adjacent pictures while swiping
            mPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Only the page coming in from the right is handled. With pages as wide as the
                    // screen, the page at index k sits at x = k × width, so badgePosition is k −
                    // 1, the current page. Example: current 600 px, next 800 px and position 0.25
                    // give 0.75 × 200 = 150, so the height is 750.
                    if (position > 0 && position <= 1.0f) {
                        int badgePosition = (int) (page.getX() / DimenUtil.getScreenWidth(mContext)) - 1;
                        PictureSize offsetModel = mPictureSizes.get(String.valueOf(badgePosition + 1));
                        PictureSize nowModel = mPictureSizes.get(String.valueOf(badgePosition));
                        // Until both neighbouring pictures have loaded, the height is left as it
                        // is.
                        if (offsetModel != null && nowModel != null) {
                            float disHeight = offsetModel.scaleHeight - nowModel.scaleHeight;
                            float dealHeight = (1.0f - position) * disHeight;
                            Log.d("test", offsetModel.scaleHeight + "," + nowModel.scaleHeight + "disHeight:" + dealHeight);
                            // This casts the banner's own layout params, so in dynamic mode its
                            // parent must be a LinearLayout.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                            params.width = DimenUtil.getScreenWidth(mContext);
                            params.height = (int) (nowModel.scaleHeight + dealHeight);
                            setLayoutParams(params);
                            requestLayout();
                        }
                    }
                }
            });
        }

        if (null == beans || beans.size() <= 0)
            return;
        mDatas.clear();
        mDatas.addAll(beans);
        initedHeight = false;
        // A fresh adapter rebuilds every page for the new list.
        mAdapter = new ClientPagerAdapter();
        mPager.setAdapter(mAdapter);

        initRadius(beans);

        if (!dynamicHeight) {
            // The thread is started at most once while attached. Later putData calls reuse it.
            if (mAutoThread == null) {
                startAutoThread();
            }
        }
    }

    private void startAutoThread() {
        // Advances the page every 5 seconds unless the user is touching the pager
        mAutoThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // An interrupt during sleep ends the loop through the catch, which is how
                        // onDetachedFromWindow stops the thread.
                        Thread.sleep(5000);
                        if (mCanChange)
                            mHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        mAutoThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-advance restarts on reattach only in fixed mode and only when data was already
        // given.
        if (!dynamicHeight && mAutoThread == null && !mDatas.isEmpty()) {
            startAutoThread();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAutoThread != null) {
            mAutoThread.interrupt();
            mAutoThread = null;
        }
        // Drops any pending advance messages so none move the pager after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initRadius(List<String> beans) {
        // Builds one radio button per image on each call and then checks the first.
        mRadiusGroup.removeAllViews();
        for (String s : beans) {
            RadioButton rb = (RadioButton) inflate(getContext(), R.layout.banner_radio, null);
            mRadiusGroup.addView(rb);
        }
        refreshRadius(0);
    }

    private void refreshRadius(int index) {
        // The modulo keeps the index within the number of images.
        RadioButton rb = (RadioButton) mRadiusGroup.getChildAt(index % mDatas.size());
        rb.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        refreshRadius(arg0);
    }

    class ClientPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            final String banner = mDatas.get(position);
            ItemBannerBinding binging = ItemBannerBinding.inflate(LayoutInflater.from(mContext));
            if (dynamicHeight) {
                binging.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.img_default);
                // This load shows the picture with a placeholder. The second load fetches it again
                // into a target only to read its intrinsic size.
                Glide.with(mContext).load(banner).apply(options).into(binging.ivImage);

                Glide.with(mContext).load(banner)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Sizes are scaled to screen width, the same width the banner is
                                // given below.
                                PictureSize pictureSize = caculatePictureSize(resource.getIntrinsicHeight(), resource.getIntrinsicWidth(), DimenUtil.getScreenWidth(mContext));
                                mPictureSizes.put(String.valueOf(position), pictureSize);
                                // Only page 0 sets the initial height, once per putData.
                                if (position == 0 && !initedHeight) {
                                    initedHeight = true;
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                                    params.width = DimenUtil.getScreenWidth(mContext);
                                    params.height = pictureSize.scaleHeight;
                                    setLayoutParams(params);
                                    requestLayout();
                                }
                            }
                        });

            } else {
                binging.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Fixed mode casts ivImage to DraweeView, so the item layout's image view must be
                // one.
                ImageUtil.displayImage(mContext, (DraweeView) binging.ivImage, banner);
            }
            container.addView(binging.getRoot());

            if (!dynamicHeight) {
                // Only fixed mode opens ImageDetailDialog with all images, starting at the tapped
                // page.
                binging.getRoot().setOnClickListener(view -> new ImageDetailDialog(mContext)
                        .setImages(mDatas, position)
                        .show()
                );
            }
            return binging.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page root itself, so identity comparison matches a page
            // to its view.
            return arg0 == arg1;
        }
    }

    /**
     * Scales the picture to fill screenWidth while keeping its aspect ratio. A 540×300 picture on
     * a 1080 px screen gives scale 2.0, scaleHeight 600 and scaleWidth 1080.
     */
    public PictureSize caculatePictureSize(int originalHeight, int originalWidth, int screenWidth) {
        PictureSize pictureSize = new PictureSize();
        pictureSize.originalHeight = originalHeight;
        pictureSize.originalWidth = originalWidth;
        pictureSize.scale = (screenWidth + 0.0f) / originalWidth;
        pictureSize.scaleHeight = (int) (originalHeight * pictureSize.scale);
        pictureSize.scaleWidth = screenWidth;
        return pictureSize;
    }

    /**
     * Holds a picture's intrinsic size, its width scale factor and the resulting on-screen size.
     */
    private class PictureSize {
        public int originalHeight;

        public int originalWidth;

        public float scale;

        public int scaleHeight;

        public int scaleWidth;
    }
}
