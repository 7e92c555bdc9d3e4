/*
 * A centered dialog, full width and as tall as its content, on a transparent window background,
 * with its content built from a data-binding layout. The close icon dismisses it, and setCityName
 * fills in the city text.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.jy.dresshere.databinding.DialogSixHourArriveServiceBinding;

public class SixHourArriveServiceDialog extends Dialog {
    private DialogSixHourArriveServiceBinding binding;

    public SixHourArriveServiceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SixHourArriveServiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SixHourArriveServiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context){
        // Has to come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSixHourArriveServiceBinding.inflate(LayoutInflater.from(context));
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Clears the window's default background, so only the layout's own drawing shows around
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The binding is created in every constructor, so this works before or after show.
     */
    public void setCityName(String cityName){
        binding.tvCityName.setText(cityName);
    }


}
