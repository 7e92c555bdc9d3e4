/*
 * Shows product sizes in a title-less dialog that spans the screen width, and hands an in-stock
 * size to a listener when it is tapped, then closes. All three constructors route through init,
 * which inflates the layout, attaches the list adapter and styles the window. resetData replaces
 * the list that the inner adapter reads directly, so the rows show the latest call's sizes.
 * Out-of-stock sizes are shown grey with a suffix and do not respond to taps.
 */
package org.jy.dresshere.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemChooseProductSizeBinding;
import org.jy.dresshere.databinding.ViewChooseProductSizeBinding;
import org.jy.dresshere.model.ProductSize;

public class ChooseProductSizeDialog extends Dialog {

    private OnChooseListener chooseListener;
    private List<ProductSize> chooseItems = new ArrayList<>();
    private CustomAdapter adapter;

    public ChooseProductSizeDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChooseProductSizeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ChooseProductSizeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        // Android requires window features to be requested before setContentView, and it throws if
        // they are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        adapter = new CustomAdapter(context);

        ViewChooseProductSizeBinding binding = ViewChooseProductSizeBinding.inflate(LayoutInflater.from(context));
        binding.lvContent.setDividerHeight(1);
        binding.lvContent.setAdapter(adapter);
        setContentView(binding.getRoot());

        Window win = getWindow();
        win.setGravity(Gravity.CENTER);// 设置点居中
        // A transparent window background means only the inflated layout draws anything. The
        // MATCH_PARENT width below then stretches the dialog edge to edge.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.ProductSizeAnimation);
        binding.ivBack.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * Copies the items into the dialog's own list, so later changes to the caller's list are not
     * seen until the next call. A null list throws from addAll after the old items are cleared.
     */
    public void resetData(List<ProductSize> list) {
        chooseItems.clear();
        chooseItems.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads chooseItems of the enclosing dialog directly, so getCount and getView always follow
     * the last resetData call.
     */
    class CustomAdapter extends BaseAdapter {

        private Context context;

        public CustomAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return chooseItems.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row binding and ignores the recycled view argument, so no
            // row state carries over between positions.
            ItemChooseProductSizeBinding binding = ItemChooseProductSizeBinding.inflate(LayoutInflater.from(context));
            ProductSize item = chooseItems.get(i);
            if (item.isStockout()) {
                binding.tvName.setText(item.getSize() + "(缺货)");
                binding.tvName.setTextColor(Color.GRAY);
                // Out-of-stock rows get no click handler, so tapping them neither notifies the
                // listener nor closes the dialog.
                binding.getRoot().setOnClickListener(null);
            } else {
                binding.tvName.setText(item.getSize());
                binding.tvName.setTextColor(Color.WHITE);
                // The dialog is closed only when a listener is set. Without one, tapping an
                // in-stock row does nothing.
                binding.getRoot().setOnClickListener(v -> {
                    if (chooseListener != null) {
                        chooseListener.onChoose(item);
                        dismiss();
                    }
                });
            }
            return binding.getRoot();
        }
    }

    public interface OnChooseListener {
        void onChoose(ProductSize item);
    }
}
