/*
 * Shows a loading layout as a dialog fragment tagged "loading". mShowing tracks whether it is up,
 * so repeated show and dismiss calls are ignored, and onDismiss clears the flag when the dialog
 * closes some other way.
 */
package jerry.framework.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jerry.framework.R;

/**
 * 加载等待对话框
 */
public class LoadingDialogFragment extends DialogFragment {
    /**
     * Set before the add transaction has run, so a second show call made before then adds nothing.
     */
    private boolean mShowing;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_loading, container, false);
    }

    /**
     * 已显示（或正在显示）时不重复添加；界面已停止（状态已保存）时不添加
     */
    public void show(FragmentManager manager) {
        // Committing after the state is saved would throw, so the call is dropped and the flag
        // stays false.
        if (!mShowing && !manager.isStateSaved()) {
            mShowing = true;
            show(manager, "loading");
        }
    }

    /**
     * 未显示时调用不做任何事
     */
    @Override
    public void dismiss() {
        if (mShowing) {
            mShowing = false;
            // The state-loss variant avoids that exception when dismissing after the state is
            // saved.
            dismissAllowingStateLoss();
        }
    }

    /**
     * 用户按返回键取消时也记为未显示；之前已关闭的对话框迟到的回调不算
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == getDialog()) {
            mShowing = false;
        }
        super.onDismiss(dialog);
    }
}
