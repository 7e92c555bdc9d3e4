/*
 * Shows a carousel of banner images: putData loads Banner items into a ViewPager and builds one
 * radio button per item as a page indicator. A background thread advances the page every five
 * seconds by posting to a Handler bound to the thread that built the view. The touch listener
 * clears mCanChange while a finger is down, so auto-advance pauses during dragging. The thread
 * starts on the first data load or on attach when data exist, and is interrupted and cleared on
 * detach along with any queued ticks. Tapping an image opens the linked article.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemBannerBinding;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.model.Banner;
import org.jy.dresshere.ui.home.ArticleDetailFragment;
import org.jy.dresshere.util.ImageUtil;

public class ClientBanner extends RelativeLayout implements ViewPager.OnPageChangeListener{
    ViewPager mPager;
    RadioGroup mRadiusGroup;

    private Context mContext;
    private List<Banner> mDatas = new ArrayList<>();
    private ClientPagerAdapter mAdapter;

    /**
     * Written by the touch listener on the UI thread and read by the ticker thread to decide
     * whether to post a tick.
     */
    private boolean mCanChange = true;
    private Thread mAutoThread;
    /**
     * Each tick moves one page forward and wraps after the last, e.g. with 3 pages the order is 0,
     * 1, 2, 0.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int current = mPager.getCurrentItem();
            if (current == mAdapter.getCount()-1) {
                current = 0;
            } else {
                current++;
            }
            mPager.setCurrentItem(current);
        }
    };

    public ClientBanner(Context context) {
        super(context);
        initViews(context);
    }

    public ClientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ClientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        inflate(context, R.layout.client_banner, this);
        // While the constructor runs, the view has no parent yet, so getRootView() is this layout
        // and the lookup finds the children just inflated.
        mPager = (ViewPager) getRootView().findViewById(R.id.vp_pics);
        mRadiusGroup = (RadioGroup) getRootView().findViewById(R.id.rg_radius);

        // 绑定监听器
        mPager.setOnPageChangeListener(this);
        // Returning false lets the ViewPager still receive every event, so swiping keeps working
        // while the flag only gates auto-advance.
        mPager.setOnTouchListener((View view, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mCanChange = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mCanChange = true;
                    break;
            }
            return false;
        });
    }

    /**
     * 设置数据
     */
    public void putData(List<Banner> beans) {
        // Null or empty input leaves the current pages, indicator and ticker untouched.
        if (beans == null || beans.size() <= 0) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(beans);
        // 刷新数据
        mAdapter = new ClientPagerAdapter();
        mPager.setAdapter(mAdapter);
        // 设置显示点
        initRadius(beans);

        // One ticker thread runs while the view is attached. Later calls reuse it. It only posts a
        // tick while mCanChange is true.
        if (mAutoThread == null) {
            startAutoThread();
        }
    }

    /**
     * The loop sleeps 5000 ms and posts message 0 only while mCanChange is true. An interrupt
     * during the sleep ends the thread, which is how onDetachedFromWindow stops it.
     */
    private void startAutoThread() {
        mAutoThread = new Thread() {

            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(5000);
                        if (mCanChange) {
                            mHandler.sendEmptyMessage(0);
                        }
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
        // Restarts the ticker when the view is attached again after a detach, but only when there
        // is data to page through.
        if (mAutoThread == null && !mDatas.isEmpty()) {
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
        // Drops ticks already queued, so none moves the pager after the view has left the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Rebuilds the indicator with one button per banner, then checks the first one to match the
     * pager's starting page.
     */
    private void initRadius(List<Banner> beans) {
        mRadiusGroup.removeAllViews();
        for (Banner bean : beans) {
            RadioButton radioButton = (RadioButton) inflate(getContext(), R.layout.banner_radio, null);
            mRadiusGroup.addView(radioButton);
        }

        refreshRadius(0);
    }

    private void refreshRadius(int arg0) {
        // This runs only after putData has filled mDatas, so the modulus is never zero. It keeps
        // the index in range, e.g. with 4 items position 5 checks child 1.
        RadioButton radioButton = (RadioButton) mRadiusGroup.getChildAt(arg0 % mDatas.size());
        radioButton.setChecked(true);
    }

    class ClientPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Banner banner = mDatas.get(position);
            ItemBannerBinding binging = ItemBannerBinding.inflate(LayoutInflater.from(mContext));
            GenericDraweeHierarchy hierarchy = binging.ivImage.getHierarchy();
            hierarchy.setPlaceholderImage(R.drawable.img_default_banner);
            hierarchy.setFailureImage(R.drawable.img_default_banner);
            binging.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.displayImage(mContext, binging.ivImage, banner.getPic());
            container.addView(binging.getRoot());

            // The click builds an Article carrying only the banner's article id and opens the
            // detail fragment in its own activity.
            binging.ivImage.setOnClickListener(v -> {
                Article article = new Article();
                article.setId(banner.getArticle());
                SingleFragmentActivity.start(mContext, ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article));
            });
            // The page's root view is returned as the page key, which isViewFromObject matches by
            // identity and destroyItem removes.
            return binging.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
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
}
