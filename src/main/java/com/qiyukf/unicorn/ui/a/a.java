/*
 * Builds a horizontal row of action-menu views inside a container supplied by the caller. With
 * three or more items, every item after the first is folded into a drop-down PopupWindow opened by
 * a "more" icon. a(ViewGroup) must run before a(List), which otherwise returns without storing
 * anything, and a(List) rebuilds only when the new list differs element by element from the stored
 * one. Inline views and popup rows both come from the private a(b, boolean). Its click handler
 * closes the popup before passing the item to the a_2 listener.
 */
package com.qiyukf.unicorn.ui.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.basesdk.c.d.d;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.h.f;
import com.qiyukf.unicorn.ui.evaluate.c;

import java.util.List;

/**
 * 客服窗口标题右侧操作菜单的实现
 * <p/>
 * 菜单项少于3个时全部显示，否则只显示第一项，其余的折叠在一个popup window中。
 */
public final class a {

    /**
     * Taken from the container in a(ViewGroup) and used for all inflation, resources and the
     * popup, so it is null until a container has been set.
     */
    Context a_3;

    /**
     * Its existing children are all removed and replaced by the single row e.
     */
    private ViewGroup d_3;
    /**
     * Row holding the inline item views and, when items are folded, the "more" icon.
     */
    LinearLayout e;
    /**
     * Holds the items from index 1 on; it is null until b(List) first runs and is replaced each
     * time that method runs.
     */
    PopupWindow f_2;

    /**
     * Last list applied, kept by reference and compared against on the next call to decide whether
     * to rebuild.
     */
    private List<b> h;
    a_2 g;

    /**
     * Only titleBarStyle is read from it, and a null value makes b() return false.
     */
    private UICustomization b_3;
    /**
     * Receives each view whose item type equals b.a.d; when null, those views are not passed
     * anywhere.
     */
    private c c;

    public a(UICustomization customization) {
        this.b_3 = customization;
    }

    /**
     * True selects the light icon variants and light text selector for inline views; a null
     * customization or any other style value selects the dark ones.
     */
    private boolean b() {
        return b_3 != null && b_3.titleBarStyle == 1;
    }

    /**
     * A null container is ignored and the previous container and row stay in place; h is not
     * cleared here.
     */
    public void a(ViewGroup container) {
        if (container != null) {
            this.d_3 = container;
            this.a_3 = container.getContext();
            this.e = new LinearLayout(a_3);
            this.e.setOrientation(LinearLayout.HORIZONTAL);
            this.e.setGravity(Gravity.CENTER_VERTICAL);
            this.e.setPadding(d.a(10), 0, d.a(10), 0);

            this.d_3.removeAllViews();
            this.d_3.addView(e);
        }
    }

    /**
     * 设置事件监听器
     *
     * @param listener
     */
    public void a(a_2 listener) {
        this.g = listener;
    }

    /**
     * 设置满意度评价辅助类
     *
     * @param evaluateHelper
     */
    public void a(c evaluateHelper) {
        this.c = evaluateHelper;
    }

    /**
     * 设置操作菜单项，菜单容器未设置时不处理，菜单项有变化时才刷新
     *
     * @param items
     */
    public void a(List<b> items) {
        // Returning before h is assigned means a list passed before the container exists is not
        // remembered, so a later identical call still counts as a change.
        if (this.d_3 == null) {
            return;
        }
        boolean hasChange = false;
        // Compares with equals in order, so [A, B] followed by an equal [A, B] returns early,
        // while [A, C] or [A] rebuilds; a null items argument throws NullPointerException.
        if (this.h == null || this.h.size() != items.size()) {
            hasChange = true;
        } else {
            for (int i = 0; i < this.h.size(); i++) {
                if (!this.h.get(i).equals(items.get(i))) {
                    hasChange = true;
                    break;
                }
            }
        }
        if (!hasChange) {
            return;
        }
        this.h = items;

        // Any open popup is closed before the views behind it are replaced.
        a();
        // Each item's a(Context) runs before any view is built from it.
        for (b item : this.h) {
            item.a(a_3);
        }

        e.removeAllViews();
        // Worked cases: 2 items puts both inline with a left margin on the second; 3 items puts
        // the first inline and the "more" icon after it, with items 1 and 2 in the popup; an empty
        // list leaves the row empty.
        if (this.h.size() < 3) {
            for (int i = 0; i < this.h.size(); i++) {
                View iv = a(this.h.get(i), false);
                // The margin is applied only between items, so the first item sits directly
                // against the row padding.
                if (i > 0) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = d.a(10);
                    iv.setLayoutParams(lp);
                }
                e.addView(iv);
            }
        } else {
            View iv = a(this.h.get(0), false);
            e.addView(iv);

            ImageView ivMore = new ImageView(a_3);
            ivMore.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivMore.setImageResource(b() ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
            ivMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Builds the popup on first click if it is still missing.
                    if (f_2 == null) {
                        b(a.this.h);
                    }
                    if (f_2 != null && !f_2.isShowing()) {
                        // The overload that takes a gravity argument exists only from API 19, so
                        // older devices use the two-offset form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            f_2.showAsDropDown(v, 0, 0, Gravity.END);
                        } else {
                            f_2.showAsDropDown(v, 0, 0);
                        }
                    }
                }
            });
            // The icon is a square whose side comes from the title-bar icon dimension, converted
            // to int by truncation.
            int iconSize = (int) a_3.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
            lp.leftMargin = d.a(10);
            e.addView(ivMore, lp);

            // Built eagerly here, so the first tap on the icon shows the popup without building
            // it.
            b(this.h);
        }
    }

    /**
     * isMore chooses the folded layout and always uses the dark icon and dark text selector;
     * inline views follow b().
     */
    private View a(final b item, boolean isMore) {
        int layoutId = isMore ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item;
        View convertView = LayoutInflater.from(a_3).inflate(layoutId, null);
        ImageView iconImage = (ImageView) convertView.findViewById(R.id.ysf_action_menu_icon);
        TextView textView = (TextView) convertView.findViewById(R.id.ysf_action_menu_title);
        textView.setText(item.b());

        if (isMore || !b()) {
            iconImage.setImageResource(item.d());
            textView.setTextColor(a_3.getResources().getColorStateList(R.color.ysf_title_bar_text_color_dark_selector));
        } else {
            iconImage.setImageResource(item.e());
            textView.setTextColor(a_3.getResources().getColorStateList(R.color.ysf_title_bar_text_color_light_selector));
        }
        // A non-empty URL sends the icon to the uikit loader at icon size, over the resource icon
        // set just above.
        String url = item.c();
        if (!TextUtils.isEmpty(url)) {
            int iconSize = (int) a_3.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            com.qiyukf.nim.uikit.a_2.a(url, iconImage, iconSize, iconSize);
        }

        // Items of type b.a.b have their title capped at 3 ems, with an ellipsis at the end.
        if (item.a() == b.a.b) {
            textView.setMaxEms(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        f.a(convertView, item.f());
        // For type b.a.d, f.a(view, false) is applied after the f.a call above, and the view is
        // then handed to the helper c when one is set.
        if (item.a() == b.a.d) {
            f.a(convertView, false);
            if (c != null) {
                c.a(convertView);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup first means a tap on a popup row hides the popup before the
                // listener runs.
                a();
                if (g != null) {
                    g.a(item);
                }
            }
        });

        return convertView;
    }

    /**
     * Index 0 is skipped because that item is always shown inline. The popup is a fixed d.a(100)
     * wide, has a transparent background and is focusable.
     */
    private void b(List<b> items) {
        LinearLayout layout = new LinearLayout(a_3);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.ysf_menu_panel_background);

        for (int i = 1; i < items.size(); i++) {
            b item = items.get(i);

            // A divider goes before every row except the first; for 4 items, rows 1, 2 and 3 get
            // dividers before rows 2 and 3.
            if (i > 1) {
                View itemView = LayoutInflater.from(a_3).inflate(R.layout.ysf_include_divider, layout, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        d.a(0.5f));
                layout.addView(itemView, layoutParams);
            }
            layout.addView(a(item, true), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        f_2 = new PopupWindow(a_3);
        f_2.setWidth(d.a(100));
        f_2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        f_2.setContentView(layout);
        f_2.setBackgroundDrawable(new ColorDrawable(0));
        f_2.setOutsideTouchable(false);
        f_2.setFocusable(true);
        f_2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当 PopupWindow 消失的时候，屏幕亮度变回原来的状态
                if (a_3 instanceof Activity) {
                    Window window = ((Activity) a_3).getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.alpha = 1f;
                    window.setAttributes(lp);
                }
            }
        });
    }

    /**
     * Does nothing when the popup is null or not showing.
     */
    private void a() {
        if (f_2 != null && f_2.isShowing()) {
            f_2.dismiss();
        }
    }

    /**
     * 定义菜单选择事件的监听接口
     */
    public interface a_2 {

        /**
         * Called with the tapped item after any open popup has been closed.
         */
        void a(b item);
    }
}
