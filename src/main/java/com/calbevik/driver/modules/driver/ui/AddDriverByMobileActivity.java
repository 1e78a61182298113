/*
 * Screen for entering a driver's mobile number. A text watcher keeps the submit button enabled
 * only while the trimmed input is exactly 11 characters. On submit, the number is checked with
 * Identity.isPhone; if it passes, FriendInfoActivity opens with extras describing an add-by-mobile
 * request. The activity does not call its presenter directly. addDriverByMobileSuccess only shows
 * a toast.
 */
package com.calbevik.driver.modules.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.contract.AddDriverByMobileContract;
import com.calbevik.driver.modules.driver.presenter.AddDriverByMobilePresenter;
import com.calbevik.driver.modules.self.ui.FriendInfoActivity;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

public class AddDriverByMobileActivity extends BaseActivity<AddDriverByMobilePresenter> implements AddDriverByMobileContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_driver_mobile)
    EditText etDriverMobile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_driver_by_mobile;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("根据手机号添加司机");
        // The field starts empty, so the button starts unselected and unclickable. Both flags are
        // toggled together here and in the watcher.
        tvSubmit.setSelected(false);
        tvSubmit.setClickable(false);
    }

    @Override
    protected void initListener() {
        // Attaches the watcher that re-evaluates the button on every edit.
        setBtnState();
    }

    @OnClick({R.id.iv_return, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                // Trimmed so leading or trailing spaces do not make a correct number fail the
                // check.
                String mobile = etDriverMobile.getText().toString().trim();
                // The length gate only guarantees 11 characters. This check rejects 11-character
                // strings that are not a valid phone number, showing a warning and staying on the
                // screen.
                if (!Identity.isPhone(mobile))
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                else {
                    Intent intent = new Intent(this, FriendInfoActivity.class);
                    // These keys and values must match what FriendInfoActivity reads; changing any
                    // of them changes how that screen treats the request.
                    intent.putExtra("intent_type", "friend_add");
                    intent.putExtra("intent_scan", 3);
                    intent.putExtra("intent_mobile", mobile);
                    startActivity(intent);
                }
                break;
        }
    }

    public void setBtnState(){
        etDriverMobile.addTextChangedListener(new TextWatcher() {
            //改变之后
            @Override
            public void afterTextChanged(Editable s) {}
            //改变之前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            //改变时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                // Only the ends are trimmed, so inner spaces count toward the length. For example,
                // "13800000000" (11 characters) enables the button, while 10 or 12 characters, or
                // "138 0000000" at 11 characters, leave it disabled.
                if (StringUtils.isNotEmpty(content) && content.length() == 11){
                    tvSubmit.setSelected(true);
                    tvSubmit.setClickable(true);
                }else {
                    tvSubmit.setSelected(false);
                    tvSubmit.setClickable(false);
                }
            }
        });
    }

    @Override
    public void addDriverByMobileSuccess() {
        ToastUtil.showSuccess("添加成功", MyApplicationLike.getContext());
    }
}
