/*
 * Replacement for BannerPager of the joker pager library (com.joker.pager), which no registry here
 * serves. Written from this app's caller (BuyVipActivity): pages built by holders from a list, the
 * neighbouring pages showing at the sides, optional looping, and page changes reported as indices
 * into the list.
 */
package com.joker.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.joker.pager.holder.ViewHolder;
import com.joker.pager.holder.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class BannerPager<T> extends RelativeLayout {

    // a looping pager starts this many rounds in, so it can be paged backwards too
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();
    private PagerOptions options = new PagerOptions.Builder(getContext()).build();
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean looping;

    public BannerPager(Context context) {
        this(context, null);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (data.isEmpty()) {
                    return;
                }
                showIndicator(position % data.size());
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position % data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerPager<T> setPagerOptions(PagerOptions options) {
        this.options = options;
        int sidePadding = options.prePagerWidth + options.pagePadding;
        viewPager.setPadding(sidePadding, 0, sidePadding, 0);
        viewPager.setPageMargin(options.pagePadding);
        if (options.pageTransformer != null) {
            viewPager.setPageTransformer(false, options.pageTransformer);
        }
        indicator.setVisibility(options.indicatorVisibility);
        return this;
    }

    public void setPages(List<T> pages, ViewHolderCreator creator) {
        data.clear();
        data.addAll(pages);
        looping = options.loopEnable && data.size() > 1;
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new HolderAdapter(creator));
        if (looping) {
            viewPager.setCurrentItem(data.size() * (LOOP_ROUNDS / 2), false);
        }
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(new View(getContext()), params);
        }
        showIndicator(0);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private void showIndicator(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == index ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class HolderAdapter extends PagerAdapter {
        private final ViewHolderCreator creator;

        HolderAdapter(ViewHolderCreator creator) {
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return looping ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % data.size();
            ViewHolder<T> holder = (ViewHolder<T>) creator.createViewHolder();
            View view = holder.getItemView();
            container.addView(view);
            holder.onBindView(view, data.get(index), index);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
