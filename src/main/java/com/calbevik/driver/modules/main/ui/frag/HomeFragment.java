package com.calbevik.driver.modules.main.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseFragment;
import com.calbevik.driver.modules.main.ui.FindOrderActivity;
import com.calbevik.driver.modules.main.ui.UpLoadActivity;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.utils.MD5Utils;
import com.calbevik.driver.utils.ScanUtil;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.v_status_bar)
    View vStatusBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        M.setViewHeightActionBar(getActivity(), vStatusBar);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        MD5Utils.getMD5(getActivity());

    }

    @OnClick({R.id.iv_cheer, R.id.iv_drawal, R.id.iv_return, R.id.iv_findgoods, R.id.iv_unload})
    public void onViewClicked(View view) {

        if (!UserUtils.getInstance().isLogin()) {
            UserUtils.getInstance().toLogin(mActivity);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cheer:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webview_url", "file:///android_asset/oil.html"));
                break;
            case R.id.iv_drawal:
                //提现
                boolean carOwnerSuccess = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());
                boolean drivrSuccess = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getDriverAuthStatus());
                if (carOwnerSuccess || drivrSuccess) {
                    startActivityWithLogin(MyWalletActivity.class);
                } else {
                    ToastUtil.show("请先认证司机或者车队长", mActivity);
                }
                break;
            case R.id.iv_findgoods:
                startActivityWithLogin(FindOrderActivity.class);

                break;
            case R.id.iv_return:
                ScanUtil.startScanActivity(mActivity);
                break;
            case R.id.iv_unload:
                startActivityWithLogin(UpLoadActivity.class);
                break;
            default:
                break;
        }
    }

}
