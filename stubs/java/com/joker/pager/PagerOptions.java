/*
 * Replacement for PagerOptions of the joker BannerPager (com.joker.pager), which no registry here
 * serves. The settings BannerPager reads: transformer, width of the neighbouring pages, gap between
 * pages, indicator visibility and looping.
 */
package com.joker.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PagerOptions {

    ViewPager.PageTransformer pageTransformer;
    int prePagerWidth;
    int pagePadding;
    int indicatorVisibility = View.VISIBLE;
    boolean loopEnable = true;

    private PagerOptions() {
    }

    public static class Builder {
        private final PagerOptions options = new PagerOptions();

        public Builder(Context context) {
        }

        public Builder setPageTransformer(ViewPager.PageTransformer transformer) {
            options.pageTransformer = transformer;
            return this;
        }

        /**
         * How much of each neighbouring page shows beside the current one, in pixels.
         */
        public Builder setPrePagerWidth(int prePagerWidth) {
            options.prePagerWidth = prePagerWidth;
            return this;
        }

        /**
         * The gap between two pages, in pixels.
         */
        public Builder setPagePadding(int pagePadding) {
            options.pagePadding = pagePadding;
            return this;
        }

        public Builder setIndicatorVisibility(int visibility) {
            options.indicatorVisibility = visibility;
            return this;
        }

        public Builder setLoopEnable(boolean loopEnable) {
            options.loopEnable = loopEnable;
            return this;
        }

        public PagerOptions build() {
            return options;
        }
    }
}
