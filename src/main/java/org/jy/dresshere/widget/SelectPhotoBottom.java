/*
 * A bottom sheet offering take photo, take video, pick photo and cancel. Every constructor
 * inflates the same layout and binds its views with ButterKnife. show forces the sheet fully open.
 * Each tap forwards to the optional listener and then closes the sheet.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.jy.dresshere.R;

public class SelectPhotoBottom extends BottomSheetDialog {

    @BindView(R.id.tv_pick)
    TextView tvPick;
    @BindView(R.id.tv_take)
    TextView tvTake;
    @BindView(R.id.v_pick)
    View vPick;
    @BindView(R.id.tv_take_video)
    TextView tvTakeVideo;

    public SelectPhotoBottom(@NonNull Context context) {
        super(context);
        init();
    }

    public SelectPhotoBottom(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        init();
    }

    protected SelectPhotoBottom(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init(){
        // ButterKnife binds the fields from this view before it becomes the content, so the fields
        // are usable right after construction.
        View view = getLayoutInflater().inflate(R.layout.bottom_select_photo,null);
        ButterKnife.bind(this,view);
        setContentView(view);
    }

    /**
     * Hides both the take-photo row and vPick together.
     */
    public void hideTake(){
        tvTake.setVisibility(View.GONE);
        vPick.setVisibility(View.GONE);
    }

    public void setPickText(String title){
        tvPick.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // design_bottom_sheet is the sheet container that BottomSheetDialog creates. The state
        // change is posted so it runs after layout, and the sheet opens fully expanded instead of
        // at its peek height.
        View view  =findViewById(android.support.design.R.id.design_bottom_sheet);
        view.post(()->BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED));
    }

    public void setOnSelectListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null. Each click checks for null, so buttons still dismiss the sheet without a
     * listener.
     */
    private OnSelectedListener listener;

    public interface OnSelectedListener {
        void onTakePhoto();
        void onTakeVideo();
        void onPickPhoto();
    }

    /**
     * Every handled button dismisses the sheet after any callback, and cancel only dismisses.
     */
    @OnClick({R.id.tv_take, R.id.tv_pick, R.id.tv_cancel, R.id.tv_take_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take://拍照
                if (this.listener != null) {
                    listener.onTakePhoto();
                }
                dismiss();
                break;
            case R.id.tv_pick://选取照片
                if (this.listener != null) {
                    listener.onPickPhoto();
                }
                dismiss();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_take_video:
                if (this.listener != null) {
                    listener.onTakeVideo();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
