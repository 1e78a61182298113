/*
 * Shows one system message, taking its title and HTML body from the "message_title" and
 * "message_content" intent extras; the back icon closes the screen.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.M;

public class SystemMsgDetailActivity extends BaseActivity {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String mTitle;
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("message_title");
        mContent = getIntent().getStringExtra("message_content");


        // A null or empty title leaves the layout's own text in place.
        if (StringUtils.isNotEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        // Decides on the result of M.getHTMLStr for the content rather than on the raw string.
        // When that result is empty, "..." is shown; otherwise the original content is rendered as
        // HTML.
        if (M.getHTMLStr(mContent).isEmpty()) {
            tvContent.setText("...");
        } else {
            tvContent.setText(Html.fromHtml(mContent));
        }

    }

    @Override
    protected void initListener() {
        ivReturn.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
