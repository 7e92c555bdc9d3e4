/*
 * Validates a real name and an ID card number typed on the screen, then submits them for real-name
 * verification. On success, the stored user is marked certified, a CertifySuccessEvent is posted,
 * and the screen closes.
 */
package org.jy.dresshere.ui.user;

import android.text.TextUtils;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityAuthenticationBinding;
import org.jy.dresshere.event.CertifySuccessEvent;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;

@ContentView(R.layout.activity_authentication)
public class AuthenticationActivity extends BaseActivity<ActivityAuthenticationBinding> {

    private LoadingDialogFragment loadingDialog=LoadingDialogFragment.newInstance();

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("实名认证");
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(){
        String realName=mViewBinding.etRealName.getText().toString().trim();
        String idNo=mViewBinding.etIdNo.getText().toString().trim();
        // The checks run in order: an empty name is reported first, then an ID number that fails
        // StringUtil.isIdCard. A request is sent only when both checks pass. Both inputs are
        // trimmed, so a name made only of spaces counts as empty.
        if(TextUtils.isEmpty(realName))
            ToastUtil.showToast("请先输入真实姓名");
        else if(!StringUtil.isIdCard(idNo))
            ToastUtil.showToast("请输入正确的身份证号码");
        else
            RemoteApi.getInstance().realAuth(realName,idNo)
                    .doOnSubscribe(()->loadingDialog.show(getSupportFragmentManager()))
                    .subscribe(token->{
                        loadingDialog.dismiss();
                        // The certified flag is saved to the stored user before the event is
                        // posted, so listeners that read UserManager see the new state.
                        User user=UserManager.getInstance().getUser();
                        user.setCertified(true);
                        UserManager.getInstance().saveUser(user);
                        mEventBus.post(new CertifySuccessEvent());
                        ToastUtil.showToast("认证成功");
                        finish();
                    },e->{
                        // On failure, the dialog is dismissed and the error message is shown. The
                        // activity stays open, so the user can edit the fields and confirm again.
                        loadingDialog.dismiss();
                        ToastUtil.toastError(e.getMessage());
                    });
    }
}
