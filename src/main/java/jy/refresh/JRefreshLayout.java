/*
 * Touch handling runs in two stages: onInterceptTouchEvent takes the gesture only once the content
 * is at its top and the finger has moved down past the touch slop. onTouchEvent then turns finger
 * travel into mOffset at half rate. Every offset change requests a layout, and onLayout shifts the
 * content down by mOffset with the header directly above it. Releases and programmatic calls go
 * through animateOffsetTo, which keeps one animator running. While mRefreshing is set, both touch
 * methods let events pass.
 */
package jy.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局：包住一个内容视图（XML 中的子视图），内容到顶后继续下拉时整体下移并露出头部。
 * 下拉距离达到头部高度后松手即进入刷新，通知 OnRefreshListener；setRefreshCompleted 后收回。
 * 头部若实现 IHeaderHandler，则依次收到 onPulling（0~100）、onRefreshReady、onRefreshing、onRefreshCompleted。
 */
public class JRefreshLayout extends ViewGroup {
    /**
     * Offset gained per pixel of finger travel; with a trigger of 192 px the finger must travel
     * 384 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private View mContent;
    private View mHeader;
    private OnRefreshListener mListener;
    /**
     * Current downward shift of content and header in pixels; never negative.
     */
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;
    /**
     * Whether the last pull reached the trigger; onPull checks it before updating it, so
     * onRefreshReady fires once per crossing.
     */
    private boolean mReady;
    private ValueAnimator mAnimator;

    public JRefreshLayout(Context context) {
        this(context, null);
    }

    public JRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fallback trigger of 64 dp, used until the header has a measured height.
        mDefaultTrigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 替换头部视图
     */
    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示刷新中状态（不通知监听器）
     */
    public void startRefreshing() {
        mRefreshing = true;
        if (mHeader instanceof IHeaderHandler) {
            ((IHeaderHandler) mHeader).onRefreshing();
        }
        // Animates from the current offset to the trigger height, so the header stays fully shown
        // while refreshing.
        animateOffsetTo(getTrigger());
    }

    public void setRefreshCompleted() {
        // onRefreshCompleted is sent only if a refresh was running, but the offset always animates
        // back to 0.
        if (mRefreshing && mHeader instanceof IHeaderHandler) {
            ((IHeaderHandler) mHeader).onRefreshCompleted();
        }
        mRefreshing = false;
        mReady = false;
        animateOffsetTo(0);
    }

    private int getTrigger() {
        return mHeader != null && mHeader.getMeasuredHeight() > 0 ? mHeader.getMeasuredHeight() : mDefaultTrigger;
    }

    private View getContent() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                // With no break the last non-header child wins; the result is cached, so a content
                // view added later is never picked up.
                if (getChildAt(i) != mHeader) {
                    mContent = getChildAt(i);
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (getContent() != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mHeader != null) {
            // Unspecified height lets the header take its natural height, which getTrigger then
            // uses.
            mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        if (getContent() != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            // The header's bottom meets the content's top, so at offset 0 it sits above the padded
            // area and comes into view as the offset grows.
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getContent() == null || mContent.canScrollVertically(-1)) {
            // Tracking the finger while not intercepting means a drag that starts mid-scroll is
            // measured from where the content reached its top.
            mDownY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    // Moving the start point by the slop makes the pull begin at zero: down at
                    // 100, slop 16, move to 120 gives an offset of (120 - 116) x 0.5 = 2.
                    mDownY += mTouchSlop;
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming DOWN keeps later events coming when no child consumed the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                // Upward finger travel clamps to 0 rather than moving the content up.
                onPull((int) Math.max(0, (ev.getY() - mDownY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Requiring mDragging ignores a tap that produced no move.
                if (mDragging && mOffset >= getTrigger()) {
                    startRefreshing();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    mReady = false;
                    animateOffsetTo(0);
                }
                mDragging = false;
                return true;
            default:
                return false;
        }
    }

    private void onPull(int offset) {
        setOffset(offset);
        if (mHeader instanceof IHeaderHandler) {
            IHeaderHandler handler = (IHeaderHandler) mHeader;
            // Integer percentage capped at 100: an offset of 96 with a trigger of 192 gives 50.
            handler.onPulling(Math.min(100, offset * 100 / getTrigger()));
            if (!mReady && offset >= getTrigger()) {
                handler.onRefreshReady();
            }
        }
        mReady = offset >= getTrigger();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    private void animateOffsetTo(int target) {
        if (mAnimator != null) {
            // Cancelling first stops an older animation from overwriting the offset while the new
            // one runs.
            mAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted release continues smoothly, over 200
        // ms.
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
