/*
 * Shows a confirmation dialog that cannot be cancelled by back or outside taps, reporting the
 * `count` of completed trips and asking the driver to end the run. The constructor sets the layout
 * and window geometry. `onCreate` then binds the four text views and fills in the title, the
 * message and the button labels. On confirm, when `orderStatus` is 1 the `OnItemStateClick`
 * callback runs at once. For any other status a `BaseDialog` summary is shown and a one-shot
 * RxJava timer calls the same callback four seconds later. Every click dismisses this dialog. The
 * timer's `Disposable` is collected in a lazily created `CompositeDisposable`.
 */
package com.calbevik.driver.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.driver.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FinishBrevityDialog extends Dialog implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private OnItemStateClick onItemStateClick;
    private Context context;
    private int count;
    private int orderStatus;

    public OnItemStateClick getOnItemStateClick() {
        return onItemStateClick;
    }

    public void setOnItemStateClick(OnItemStateClick onItemStateClick) {
        this.onItemStateClick = onItemStateClick;
    }

    /**
     * The content view is set here, before `onCreate`, so the divider lookup below can find views.
     * A full-width window on a transparent background lets the layout's own drawable show, and
     * disabling cancel leaves the two buttons as the only way to close.
     */
    public FinishBrevityDialog(Context context, int count, int orderStatus) {
        super(context);
        this.context = context;
        this.count = count;
        this.orderStatus = orderStatus;
        setContentView(R.layout.dialog_call_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应大小
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The title divider is looked up by name. If no such view exists, `setBackgroundResource`
        // fails, the exception is only printed, and construction continues.
        try {
            int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerId);
            divider.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the dialog is first shown. `count` must already be set by the constructor because
     * the message is built once, here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_call);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        mTvTitle.setText("操作确认");
        mTvContent.setText("您目前已经完成" + count + "车短倒运输任务，是否确认结束本次短倒运输？");
        mTvCancel.setText("继续运输");
        mTvConfirm.setText("确认结束");

    }

    /**
     * Both buttons route here, and cancel only dismisses. `dismiss` runs right after the timer
     * starts, and the timer still fires because its subscription is not tied to the dialog's
     * lifetime.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String message = "恭喜您！您本次短倒运输完成" + count + "车，请等待调度员/货主审核运单后结算运费！";
            if (orderStatus!=1){
                new BaseDialog(context, "运输完成", message, "", "", 4).show();
                startTime();
            }else {
                onItemStateClick.confirmFinish();
            }
        }

        dismiss();
    }

    /**
     * `interval(4, 1, SECONDS)` with `take(1)` emits a single value, 0, after four seconds. `map`
     * turns it into 4 - 0 = 4, which `onNext` ignores before calling `confirmFinish` on the main
     * thread.
     */
    private void startTime() {

        Observable.interval(4, 1, TimeUnit.SECONDS)//延迟4秒，每隔一秒发送一条数据
                .take(1)//设置总共发送的次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 4 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        onItemStateClick.confirmFinish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created on the first `addDisposable` call. It holds the timer subscription.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 添加消息订阅者
     */
    protected void addDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // 将所有Disposable放入管理者容器CompositeDisposable中
        mCompositeDisposable.add(d);
    }

    /**
     * Implemented by the caller to finish the run. It is invoked either immediately or after the
     * delay, depending on `orderStatus`.
     */
    public interface OnItemStateClick {
        void confirmFinish();
    }
}
