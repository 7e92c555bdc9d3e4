/*
 * Replacement for Banner of youth Banner 1.4 (com.youth.banner), which no registry here serves.
 * Written from this app's callers: pages one image per item through the ImageLoader, loops and
 * turns the page every delay, shows dots and, for the title styles, the page's title.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    // styles: 0 nothing, 1 dots, 2 number, 3 number and title, 4 dots and title, 5 dots and title inside
    private static final int NOT_INDICATOR = 0;
    private static final int NUM_INDICATOR = 2;
    private static final int NUM_INDICATOR_TITLE = 3;
    // a looping banner starts this many rounds in, so it can be paged backwards too
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView numberView;
    private final LinearLayout dotsView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private int bannerStyle = 1;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(images.size() * (LOOP_ROUNDS / 2), false);
                } else {
                    viewPager.setCurrentItem(next);
                }
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout gets the attributes here; the library's Banner also reads its own XML
     * attributes from them, such as the delay time and the indicator size, and this stub ignores
     * them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(8);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        bottomBar.addView(numberView);
        dotsView = new LinearLayout(context);
        bottomBar.addView(dotsView);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position % images.size());
            }
        });
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        return this;
    }

    /**
     * Builds the pages from the images given so far and starts turning them.
     */
    public Banner start() {
        handler.removeCallbacks(turnPage);
        int count = images.size() > 1 ? images.size() * LOOP_ROUNDS : images.size();
        viewPager.setAdapter(new BannerAdapter(count));
        buildDots();
        if (images.size() > 1) {
            viewPager.setCurrentItem(images.size() * (LOOP_ROUNDS / 2), false);
        }
        showIndicator(0);
        started = true;
        handler.postDelayed(turnPage, delayTime);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a finger on the banner holds the turning until it is lifted
        if (started) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnPage);
                handler.postDelayed(turnPage, delayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        dotsView.removeAllViews();
        if (images.size() < 2) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotsView.addView(dot, params);
        }
    }

    private void showIndicator(int index) {
        // Styles 4 and 5 come out the same here, with the dots at the end of the title bar; the
        // library lays out the dots of style 5 inside the title bar, apart from those of style 4.
        boolean showTitle = bannerStyle >= NUM_INDICATOR_TITLE && index < titles.size();
        boolean showNumber = bannerStyle == NUM_INDICATOR || bannerStyle == NUM_INDICATOR_TITLE;
        boolean showDots = bannerStyle != NOT_INDICATOR && !showNumber;
        titleView.setText(showTitle ? titles.get(index) : null);
        numberView.setText(images.isEmpty() ? null : (index + 1) + "/" + images.size());
        numberView.setVisibility(showNumber ? VISIBLE : GONE);
        dotsView.setVisibility(showDots ? VISIBLE : GONE);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        bottomBar.setBackgroundColor(showTitle ? 0x66000000 : Color.TRANSPARENT);
        // without a title the dots sit in the middle
        bottomBar.setGravity(showTitle ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        for (int i = 0; i < dotsView.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? Color.WHITE : 0x88FFFFFF);
            dotsView.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        private final int count;

        BannerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = images.get(position % images.size());
            ImageView imageView = imageLoader == null ? new ImageView(getContext()) : imageLoader.createImageView(getContext());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), item, imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
