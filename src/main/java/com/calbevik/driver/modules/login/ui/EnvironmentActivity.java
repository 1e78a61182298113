/*
 * Lets the user pick a stored environment flag and an H5 IP value, both kept through UserUtils.
 * initData checks the radio button that matches the saved customize_test_flag and fills in the
 * saved IP. The group listener writes a new flag only for a button under a press. Reset saves the
 * IP, shows a loading state, and two seconds later closes all activities and ends the process.
 * Both values then take effect after the app is reopened.
 */
package com.calbevik.driver.modules.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.EditUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

/**
 * 环境切换
 */
public class EnvironmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_dev)
    RadioButton rbDev;
    @BindView(R.id.rb_dat)
    RadioButton rbDat;
    @BindView(R.id.rb_devs)
    RadioButton rbDevs;
    @BindView(R.id.rb_dats)
    RadioButton rbDats;
    @BindView(R.id.rb_line)
    RadioButton rbLine;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.reset)
    Button reset;
    @BindView(R.id.et_test_url)
    EditText etTestUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("环境切换");
    }

    @Override
    protected void initData() {
        // Saved flag to button: 1 is rb_dat, 4 rb_dats, 3 rb_devs, 2 rb_line; -1 and any other
        // value select rb_dev.
        int customizeTestFlag1 = UserUtils.getInstance().getInt("customize_test_flag");
        // 选中
        switch (customizeTestFlag1) {
            case 1:
                rbDat.setChecked(true);
                break;
            case 4:
                rbDats.setChecked(true);
                break;
            case 3:
                rbDevs.setChecked(true);
                break;
            case 2:
                rbLine.setChecked(true);
                break;
            //默认最后就是
            case -1:
            default:
                rbDev.setChecked(true);
                break;
        }

        // The saved IP is shown as it is, so reset writes it back unchanged unless it is edited.
        String customizeTestFlagH5Ip = UserUtils.getInstance().getString("customize_test_flag_h5_Ip");
        etIp.setText(customizeTestFlagH5Ip);
    }

    @Override
    protected void initListener() {
        // The isPressed guards make only a touched button write a flag; a programmatic setChecked,
        // such as the one in initData, leaves the stored value alone.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch ((group.getCheckedRadioButtonId())) {
                case R.id.rb_dat:
                    if (!rbDat.isPressed()) return;
                    UserUtils.getInstance().setInt("customize_test_flag", 1);
                    break;
                case R.id.rb_dats:
                    if (!rbDats.isPressed()) return;
                    UserUtils.getInstance().setInt("customize_test_flag", 4);
                    break;
                case R.id.rb_devs:
                    if (!rbDevs.isPressed()) return;
                    UserUtils.getInstance().setInt("customize_test_flag", 3);
                    break;
                case R.id.rb_line:
                    if (!rbLine.isPressed()) return;
                    UserUtils.getInstance().setInt("customize_test_flag", 2);
                    break;
                //默认最后就是
                case R.id.rb_dev:
                    if (!rbDev.isPressed()) return;
                    // -1 matches the value that initData treats as the default selection.
                    UserUtils.getInstance().setInt("customize_test_flag", -1);
                    break;
            }
        });

        // The test URL field starts with the current H5 base text from ApiConstants.
        etTestUrl.setText(ApiConstants.getBaseH5UrlText());

        // The keyboard search action opens the typed text through WebParamsUtils.
        EditUtils.setEditKeySearchListener(etTestUrl, text -> {
            //搜索的点击逻辑
            WebParamsUtils.intentWebPager(this, text);
        });
    }

    @OnClick({R.id.iv_return, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.reset:
                // Reset goes on only when CommonUtils2.isFastClickById allows this click id.
                if (!CommonUtils2.isFastClickById(view.getId())) return;
                // Only the IP is written here, because the flag was already saved when its button
                // was pressed.
                UserUtils.getInstance().setString("customize_test_flag_h5_Ip", etIp.getText().toString().trim());
                ToastUtil.show("切换成功，即将退出。\n需重新打开APP", this);
                showLoading();
                // Runs 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts.
                new CountDownTimer(2000, 1000) {// 2秒后
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {//关闭所有页面并退出进程
                        // Activities are closed first, then System.exit(0) ends the process, so
                        // the saved values are read afresh on the next launch.
                        ActivityStackManager.getInstance().killAllActivity();
                        System.exit(0);
                    }
                }.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment;
    }
}
