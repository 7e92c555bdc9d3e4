/*
 * Builds an AlertDialog through a builder that holds one dialog from construction. The builder
 * sets the text and two buttons, and their clicks reach the app's own listener type with the
 * dialog as argument.
 */
package jerry.framework.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 通用提示对话框：标题、内容、取消与确定按钮；点击按钮后对话框关闭
 */
public class CommDialog extends AlertDialog {

    protected CommDialog(Context context) {
        super(context);
    }

    private void setButton(int which, String text, final OnClickListener listener) {
        // Wraps the listener so callers receive this CommDialog rather than a DialogInterface;
        // with a null listener the button still works and just closes the dialog.
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (listener != null) {
                    listener.onClick(CommDialog.this);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(CommDialog dialog);
    }

    public static class Builder {
        private final CommDialog mDialog;

        public Builder(Context context) {
            // Each builder owns one dialog, so repeated show calls show the same instance with all
            // earlier settings.
            mDialog = new CommDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.setMessage(message);
            return this;
        }

        public Builder setCancelButton(String text, OnClickListener listener) {
            mDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setConfirmButton(String text, OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public void show() {
            mDialog.show();
        }
    }
}
