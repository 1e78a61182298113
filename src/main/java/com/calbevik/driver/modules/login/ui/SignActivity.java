/*
 * Lets the user choose between logging in and registering. Each choice starts the chosen activity
 * and finishes this one, so back does not return here; the return icon just closes the screen.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.login.contract.SignContract;
import com.calbevik.driver.modules.login.presenter.SignPresenter;
import com.calbevik.driver.utils.StatusBarUtils;

public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View {


    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar white to match this screen.
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_login, R.id.tv_join, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Finishing after starting LoginActivity removes this screen from the back stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_join:
                // Likewise for registration: RegisterActivity replaces this screen.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

}
