/*
 * Draws grid dividers for a category list: each row that maps to a non-group category gets one
 * divider height of space below it and, in span 0, one divider width to its right. getItemOffsets
 * reserves that space and onDraw paints the divider into exactly those gaps. Both go through
 * getCategory, so the list given to setList must follow the adapter's data order. Rows outside it,
 * such as a header, a load-more row or positions past the list's end, get neither space nor line.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;

import org.jy.dresshere.model.ProductCategory;

/**
 * 分类网格的分割线：分类项下方和左列右侧画分割线，分组标题（isGroup）不画
 */
public class CategoryDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The drawable's intrinsic height is used both as the thickness of the line under a row and as
     * the width of the line beside a left-column row.
     */
    private Drawable mDivider;
    /**
     * Starts empty, so every row gets no divider until setList is called; setList keeps the
     * reference it is given, so later changes to that list show up on the next layout.
     */
    private List<ProductCategory> mList = new ArrayList<>();

    public CategoryDividerItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setList(List<ProductCategory> list) {
        mList = list;
    }

    /**
     * 列表项对应的分类，列表之外（头部、加载更多等）为 null
     */
    private ProductCategory getCategory(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof BaseListAdapter)) {
            return null;
        }
        BaseListAdapter adapter = (BaseListAdapter) parent.getAdapter();
        // Rows the adapter does not count as data, such as a header or a load-more row, get no
        // category.
        if (!adapter.isDataPosition(position)) {
            return null;
        }
        // 有头部时数据从 1 开始
        int dataPosition = adapter.isDataPosition(0) ? position : position - 1;
        // If position 0 is not data, a header sits first and data position 3 maps to list index 2.
        // A position past the list's end gives null rather than throwing.
        return dataPosition < mList.size() ? mList.get(dataPosition) : null;
    }

    private boolean isLeftColumn(View view) {
        // Only a GridLayoutManager reports a span index, so under any other layout manager no row
        // counts as left-column and no vertical line is drawn.
        return view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ProductCategory category = getCategory(view, parent);
        if (category == null || category.isGroup()) {
            outRect.set(0, 0, 0, 0);
        } else {
            // With a 2 px drawable, a left-column category gets right = 2 and bottom = 2, a
            // right-column one only bottom = 2; group rows get nothing.
            outRect.set(0, 0, isLeftColumn(view) ? mDivider.getIntrinsicHeight() : 0, mDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ProductCategory category = getCategory(child, parent);
            if (category == null || category.isGroup()) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line spans the child's width plus its side margins and starts just under its
            // bottom margin, inside the space getItemOffsets reserved.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
            if (isLeftColumn(child)) {
                // The vertical line runs from above the top margin down to the bottom of the
                // horizontal line, so the corner where the two meet is filled.
                mDivider.setBounds(right, child.getTop() - params.topMargin, right + mDivider.getIntrinsicHeight(), bottom);
                mDivider.draw(c);
            }
        }
    }
}
