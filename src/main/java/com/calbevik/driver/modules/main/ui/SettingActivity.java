/*
 * Settings screen with push, splash ad and personalized ad switches, a cache size display with a
 * confirm-and-clear dialog, links to account security, about and a legal web page, and logout.
 * initListener reads each switch state once, and every toggle is written straight back through
 * UserUtils or AdSwitchHelper. onResume measures totalCacheSize, and clearCacheFile reuses it and
 * updates it after clearing. Clicks reach onViewClicked through the binding's debounced listeners.
 */
package com.calbevik.driver.modules.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.LogoutEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.ad.AdSwitchHelper;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.main.contract.SettingContract;
import com.calbevik.driver.modules.main.presenter.SettingPresenter;
import com.calbevik.driver.modules.self.ui.AboutActivity;
import com.calbevik.driver.modules.self.ui.AccountSecurityActivity;
import com.calbevik.driver.utils.ClearCacheUtils;
import com.calbevik.driver.utils.IOSSwitchView;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.slide_switch)
    IOSSwitchView slideSwitch;
    @BindView(R.id.slide_switch_splash_ad)
    IOSSwitchView slideSwitchSplashAd;
    @BindView(R.id.slide_switch_personalized_ad)
    IOSSwitchView slideSwitchPersonalizedAd;

    /**
     * Measured in onResume. A value of zero or less makes clearCacheFile measure again before
     * deciding whether to offer clearing.
     */
    private long totalCacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.SettingTitle);
    }

    @Override
    protected void initListener() {

        // Reads the stored push flag once; each later toggle writes the new state immediately.
        slideSwitch.setOn(UserUtils.getInstance().getBooleanValueTrue("can_send_push"));

        slideSwitch.setOnSwitchStateChangeListener(state -> UserUtils.getInstance().setBooleanValue("can_send_push", state));

        // 开屏广告开关打开，且本地开关打开才是最终开启
        boolean isRemoteSwitchOn = AdSwitchHelper.isRemoteSwitchOn();
        slideSwitchSplashAd.setOn(isRemoteSwitchOn && AdSwitchHelper.isLocalSwitchOn());
        // When the remote switch is off, the switch shows off and cannot be changed, and no local
        // value is written here.
        slideSwitchSplashAd.setEnabled(isRemoteSwitchOn);
        slideSwitchSplashAd.setOnSwitchStateChangeListener(state -> AdSwitchHelper.setLocalSwitch(state));

        slideSwitchPersonalizedAd.setOn(AdSwitchHelper.isPersonalizedSwitchOn());
        // The choice is saved at once, followed by an info toast.
        slideSwitchPersonalizedAd.setOnSwitchStateChangeListener(state -> {
            AdSwitchHelper.setPersonalizedSwitch(state);
            ToastUtil.show("\u8bbe\u7f6e\u5c06\u5728\u4e0b\u6b21\u542f\u52a8App\u540e\u751f\u6548", getApplicationContext());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure while measuring is only printed, and the label keeps whatever it showed
        // before.
        try {
            totalCacheSize = ClearCacheUtils.getTotalCacheCount(this);
            // A size of zero is shown as a fixed "0KB" rather than being formatted.
            if (totalCacheSize != 0) {
                tvClearCache.setText(ClearCacheUtils.getFormatSize(totalCacheSize));
            } else {
                tvClearCache.setText("0KB");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_return, R.id.ll_account_security, R.id.ll_clear_cache, R.id.ll_about_us, R.id.ll_legal_provisions, R.id.tv_logout})
    public void onViewClicked(View view) {
        // Login state is read on every click, but only the account security entry uses it; when
        // logged out, that entry sends the user to login instead.
        boolean isLogin = UserUtils.getInstance().isLogin();
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_account_security:
                if (isLogin) {
                    startActivity(new Intent(this, AccountSecurityActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(this);
                }
                break;
            case R.id.ll_clear_cache:
                clearCacheFile();
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_legal_provisions:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("webview_url", API.URL_TRANSIT_DRIVER));
                break;
            // Logout order: the presenter's logout, then clearing local user state, then posting
            // logout and order-list refresh events. ActivityStackManager then kills activities
            // with MainActivity.class passed in. startActivities puts LoginActivity on top of a
            // new MainActivity, so going back from login lands on the main screen.
            case R.id.tv_logout:// 退出账户
                mPresenter.logout();
                UserUtils.getInstance().logout();
                EventBus.getDefault().post(new LogoutEvent());
                EventBus.getDefault().post(new RefreshOrderListEvent());

                ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                startActivities(new Intent[]{
                        new Intent(this,MainActivity.class),
                        new Intent(this,LoginActivity.class)
                });
                finish();

                break;
        }
    }

    /**
     * Re-measures when onResume found nothing or failed. If the size is still zero or less, only a
     * toast is shown. Otherwise a dialog quotes the formatted size, and confirming clears the
     * cache, measures again and reports the freed amount. Example: 5,000,000 before and 1,000,000
     * after gives 4,000,000 saved, and totalCacheSize becomes 1,000,000.
     */
    private void clearCacheFile() {
        // Fallback text used in the dialog if measuring or formatting throws.
        String cacheSize = "0KB";
        try {
            if (totalCacheSize <= 0) {
                totalCacheSize = ClearCacheUtils.getTotalCacheCount(this);
            }
            cacheSize = ClearCacheUtils.getFormatSize(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (totalCacheSize > 0) {
            String message = "\u5f53\u524d\u5e94\u7528\u7f13\u5b58\u5171" + cacheSize + "\uff0c\u60a8\u786e\u8ba4\u8981\u6e05\u7406\u5417";
            new DialogBuilder(this)
                    .title("\u63d0\u793a")
                    .message(message)
                    .setCancelable(true)
                    .sureText("\u786e\u5b9a")
                    .cancelText("\u53d6\u6d88")
                    .setSureOnClickListener(view -> {
                        try {
                            ClearCacheUtils.clearAllCache(SettingActivity.this);
                            long currentCacheSize = ClearCacheUtils.getTotalCacheCount(SettingActivity.this);
                            // Freed space is the old total minus what remains. The toast is shown
                            // only when that difference is positive, so a clear that frees nothing
                            // only updates the label.
                            long saveTotalCacheSize = totalCacheSize - currentCacheSize;
                            totalCacheSize = currentCacheSize;
                            tvClearCache.setText(ClearCacheUtils.getFormatSize(currentCacheSize));
                            if (saveTotalCacheSize > 0) {
                                ToastUtil.show("\u6e05\u7406\u6210\u529f\uff0c\u672c\u6b21\u6e05\u7406\u5171\u8282\u7701\u4e86" + ClearCacheUtils.getFormatSize(saveTotalCacheSize) + "\u7684\u7a7a\u95f4", getApplicationContext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .setCancelOnClickListener(view -> {
                    })
                    .build().show();
        } else {
            ToastUtil.show("\u5f53\u524d\u5e94\u7528\u7f13\u5b58\u4e3a0KB,\u6682\u65e0\u9700\u6e05\u7406", getApplicationContext());
        }
    }

    @Override
    public void logoutSuccess() {

    }

}
