/*
 * Shows the sub-account number passed in the intent_subsmartno extra, with spaces for reading.
 * Tapping its row copies the number without spaces to the clipboard.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

public class RechargeExclusiveAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_card_number)
    TextView tvAccount;

    /**
     * Raw number from the intent. When it is null or empty, formatAccount skips it and the text
     * view keeps its layout text.
     */
    private String subSmartNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_exclusive_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的平安子账户号");
        // The key matches the extra put by MyWalletActivity.
        subSmartNo = getIntent().getStringExtra("intent_subsmartno");
        formatAccount();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.ll_card_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_card_num:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies subSmartNo, not the spaced text, so the pasted number has no spaces.
                ClipData clip = ClipData.newPlainText("Label", subSmartNo);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showSuccess("复制成功！", this);
                break;
        }
    }

    private void formatAccount() {
        if (StringUtils.isNotEmpty(subSmartNo)) {
            StringBuilder sb = new StringBuilder(subSmartNo);
            // The bound leaves room for the spaces the loop adds while sb grows. Example: a
            // 10-character number gives 10 / 4 + 10 = 12 steps. Spaces go in at index 2, then at 7
            // (2 + 5), giving groups of 2, 4 and 4 with no trailing space.
            int length = subSmartNo.length() / 4 + subSmartNo.length();
            //前 2 个字符后插入一个空格，之后每 4 个字符插入一个空格
            for (int i = 0; i < length; i++) {
                if (i == 2) {
                    sb.insert(i, " ");
                } else if ((i > 3) && (i - 2) % 5 == 0) {
                    sb.insert(i, " ");
                }
            }
            tvAccount.setText(sb.toString());
        }
    }
}
