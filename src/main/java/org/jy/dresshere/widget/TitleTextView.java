/*
 * A LinearLayout that inflates a title/tag layout into itself through data binding. It takes the
 * title and tag text from XML attributes in the TitleTextView styleable, and attributes that are
 * missing or empty leave the layout's own text unchanged.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ViewTitleTextviewBinding;

public class TitleTextView extends LinearLayout {
    private ViewTitleTextviewBinding binding;

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs){
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_title_textview, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTextView);
        if (typedArray != null){
            // 1 and 0 are positions in the R.styleable.TitleTextView array, not attribute resource
            // ids.
            String title = typedArray.getString(1);
            String tag = typedArray.getString(0);
            if (!TextUtils.isEmpty(title)){
                binding.tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(tag)){
                binding.tvTag.setText(tag);
            }
            // Returns the TypedArray for reuse; it must not be read after this call.
            typedArray.recycle();
        }
    }
}
