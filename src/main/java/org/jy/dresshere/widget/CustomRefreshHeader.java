/*
 * Implements jy.refresh's IHeaderHandler as a pull-to-refresh header that flips an arrow while
 * pulling and plays a frame animation during refresh. The constructor inflates header_refresh and
 * prepares three animations. One is a looping twelve-frame drawable, started at once but seen only
 * while ivRefreshing is visible. The other two are 200 ms rotations between 0 and -180 degrees.
 * The refresh callbacks then move the arrow forward on ready, hide it while refreshing, and show
 * it and turn it back on completion. lastPercent lets onPulling notice when a pull drops back
 * below the threshold.
 */
package org.jy.dresshere.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jy.refresh.IHeaderHandler;

import org.jy.dresshere.R;

public class CustomRefreshHeader extends RelativeLayout implements IHeaderHandler {

    /**
     * Last percentage passed to onPulling, starting at 0.
     */
    private int lastPercent;
    private ImageView ivArrow;
    private ImageView ivRefreshing;

    private RotateAnimation arrowAnimation;
    private RotateAnimation reverseArrowAnimation;
    private AnimationDrawable refreshingAnimation;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.header_refresh, this);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivRefreshing = (ImageView) findViewById(R.id.iv_refreshing);
        initAnimations();
    }

    /**
     * View.setBackground needs API 16, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private void initAnimations() {
        refreshingAnimation = new AnimationDrawable();
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_0), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_1), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_2), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_3), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_4), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_5), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_6), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_7), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_8), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_9), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_10), 100);
        refreshingAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.refresh_11), 100);
        // Looping frames started here are already running whenever onRefreshing makes ivRefreshing
        // visible.
        refreshingAnimation.setOneShot(false);
        ivRefreshing.setBackground(refreshingAnimation);
        if (refreshingAnimation != null && !refreshingAnimation.isRunning()) {
            refreshingAnimation.start();
        }

        // Pivots at the arrow's own centre. With fillAfter the arrow stays at -180 degrees after
        // the 200 ms rotation instead of snapping back.
        arrowAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setDuration(200);
        arrowAnimation.setFillAfter(true);

        reverseArrowAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseArrowAnimation.setInterpolator(new LinearInterpolator());
        reverseArrowAnimation.setDuration(200);
        reverseArrowAnimation.setFillAfter(true);
    }

    @Override
    public void onPulling(int percent) {
        // Rotates back only when the previous value was exactly 100, e.g. 80, 100, 95 triggers at
        // 95, while 80, 99, 95 does not.
        if (lastPercent == 100 && percent < 100) {
            rotateArrow(true);
        }
        lastPercent = percent;
    }

    @Override
    public void onRefreshReady() {
        rotateArrow(false);
    }

    @Override
    public void onRefreshing() {
        // Hides the arrow both through alpha and visibility while the frame animation shows.
        ivArrow.setAlpha(0);
        ivArrow.setVisibility(INVISIBLE);
        ivRefreshing.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshCompleted() {
        // Restores full opacity (255) and rotates the arrow back so the next pull starts from 0
        // degrees.
        ivArrow.setAlpha(255);
        ivArrow.setVisibility(VISIBLE);
        ivRefreshing.setVisibility(INVISIBLE);
        rotateArrow(true);
    }

    private void rotateArrow(boolean isReverse) {
        // Clearing first cancels any rotation in progress, so the new one starts from its own
        // start angle.
        ivArrow.clearAnimation();
        ivArrow.startAnimation(isReverse ? reverseArrowAnimation : arrowAnimation);
    }

}
