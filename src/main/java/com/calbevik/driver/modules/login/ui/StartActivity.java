/*
 * Shows a start-up advert image and counts down on a skip button, then opens the main screen.
 * initView loads the first advert from the intent's "start_advert" list with Glide, and initData
 * starts the countdown. The countdown's subscription is kept in disposable. Either the countdown
 * completing or a tap on the skip text calls jumpToMain, which starts MainActivity, finishes this
 * screen and disposes the countdown. onDestroy disposes it as well.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.bean.AdvertBean;
import com.calbevik.driver.modules.main.ui.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity {
    private List<AdvertBean> advertBeans;
    private Disposable disposable;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    @Override // com.calbevik.driver.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initView(Bundle savedInstanceState) {
        // The extra is cast without a type check. When it is null or the list is empty, the image
        // view keeps whatever the layout gives it.
        this.advertBeans = (List) getIntent().getSerializableExtra("start_advert");
        List<AdvertBean> list = this.advertBeans;
        if (list != null && list.size() > 0) {
            Glide.with(this).load(this.advertBeans.get(0).getPath()).into(this.ivStart);
        }
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initListener() {
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initData() {
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.tv_jump})
    public void onViewClicked() {
        jumpToMain();
    }

    private void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Disposing after a tap stops the timer, so its later onComplete cannot call jumpToMain a
        // second time.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void startCountDown() {
        // interval emits 0, 1, 2 and 3 at 0 s, 1 s, 2 s and 3 s, and take(4) then completes. The
        // map turns these into 3, 2, 1 and 0, so the label counts down and the jump happens about
        // three seconds after start.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(4).map(new Function<Long, Long>() {
            @Override // io.reactivex.functions.Function
            public Long apply(Long aLong) throws Exception {
                return 3 - aLong;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) throws Exception {
                // The label shows 3 before the first tick arrives, so the button never shows its
                // layout text.
                StartActivity.this.tvJump.setText(StartActivity.this.getString(R.string.StartJump, 3));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
                // The subscription is stored here so that jumpToMain and onDestroy can cancel it.
                StartActivity.this.disposable = d;
            }

            @Override // io.reactivex.Observer
            public void onNext(Long value) {
                StartActivity.this.tvJump.setText(StartActivity.this.getString(R.string.StartJump, value));
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                // An error is only printed, so the screen stays open with no automatic jump.
                e.printStackTrace();
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                StartActivity.this.jumpToMain();
            }
        });
    }
}
