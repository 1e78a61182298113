/*
 * Handles a launch whose intent action is VIEW and carries data, reading the first path segment of
 * that data as an integer screen type. It then opens MainActivity. For a logged-in user it also
 * opens the screen matching that type (1 oil card web page, 2 upload, 3 find orders); for a
 * logged-out user it starts the login flow instead. This activity finishes itself in both
 * branches, so it never stays on the back stack.
 */
package com.calbevik.driver.modules.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;

import java.util.List;

public class ShortcutActivity extends BaseActivity {
    /**
     * Stays 0 when there is no data, no segment or the segment is not a number, and 0 opens only
     * the main screen.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shortcut;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (null!=getIntent().getData()&& TextUtils.equals(getIntent().getAction(),"android.intent.action.VIEW")){
            //获取参数
            List<String> segments = getIntent().getData().getPathSegments();
            if (null != segments && segments.size() > 0) {
                //这里获取到了传递过来的值
                M.log("参数传递",segments.get(0)+" ~~~");
                try {
                    // For example, segment "2" gives type 2, while "abc" throws and falls back to
                    // 0 below.
                    type= Integer.parseInt(segments.get(0));
                } catch (NumberFormatException e) {
                    type= 0;
                }
            }
        }
        intentClass();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void intentClass(){
        //先打开主界面，未登录时再跳转登录
        UserUtils userUtils=UserUtils.getInstance();
        if (userUtils.isLogin()){
            startActivity(new Intent(this,MainActivity.class));
            // There is no default branch, so 0 or any value other than 1 to 3 leaves just
            // MainActivity open.
            switch (type){
                case 1: //油卡页面
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("webview_url","file:///android_asset/oil.html"));
                    break;
                case 2: //上传

                    startActivity(new Intent(this, UpLoadActivity.class));
                    break;
                case 3: //找货
                    startActivity(new Intent(this, FindOrderActivity.class));
                    break;
            }
            finish();
        }else {
            startActivity(new Intent(this,MainActivity.class));
            userUtils.toLogin(this);
            finish();
        }
    }
}
