/*
 * Shows the set-password screen, whose layout comes from the ContentView annotation, and only sets
 * its title after the base view setup.
 */
package org.jy.dresshere.ui.user;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivitySetPasswordBinding;

/**
 * 设置密码：服务端没有设置密码的接口，此页面只展示
 */
@ContentView(R.layout.activity_set_password)
public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("设置密码");
    }
}
