/*
 * Gives subclassing activities a shared lifecycle. onCreate inflates the subclass layout, binds
 * views, obtains a presenter, wires the retry buttons of an optional MultipleStatusView, attaches
 * the presenter, and then calls initView, initListener and initData in that order. IView callbacks
 * from the presenter switch the status view, show or hide a loading dialog, and finish a
 * registered SmartRefreshLayout. Posted and delayed messages run through RxJava and are collected
 * in one CompositeDisposable, which onDestroy clears while also detaching the presenter and
 * unbinding views. Touch dispatch also hides the soft keyboard when a tap lands outside the
 * focused EditText.
 */
package com.calbevik.driver.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.self.ui.LineDetailsActivity;
import com.calbevik.driver.utils.CommonUtils;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.TUtil;
import com.calbevik.hfdlib.M;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * P is the presenter type chosen by the subclass; mPresenter is filled from TUtil.getT(this, 0),
 * and every use of it below checks for null.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {


    /**
     * Looked up by the id multiple_status_view; when the layout lacks that id it stays null and
     * the show* callbacks do nothing.
     */
    protected MultipleStatusView mMultipleStatusView;
    protected P mPresenter;

    /**
     * Created lazily by addDisposable and cleared in onDestroy, which cancels every pending posted
     * or delayed message.
     */
    private CompositeDisposable mCompositeDisposable;
    private Unbinder unbinder;
    /**
     * Built on the first showLoading and set back to null by hideLoading, so a show after a hide
     * builds a fresh dialog.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before ButterKnife.bind and findViewById below, because both look up views in
        // this layout.
        setContentView(getLayoutId());
        M.log("当前进入activity", this.getClass().getSimpleName() + " ~~");

        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        unbinder = ButterKnife.bind(this);
        mPresenter = TUtil.getT(this, 0);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        if (null != mMultipleStatusView) {
            // Retry clicks are routed by view id. The error view opens SignActivity. The empty
            // view opens LineDetailsActivity with intent_type 0. The no-network view asks the
            // presenter to reload and auto-refreshes the registered refresh layout.
            mMultipleStatusView.setOnRetryClickListener(v -> {
                switch (v.getId()) {
                    case R.id.error_retry_view:
                        startActivity(new Intent(this, SignActivity.class));
                        break;
                    case R.id.empty_retry_view:
                        Intent intent = new Intent(this, LineDetailsActivity.class);
                        intent.putExtra("intent_type",0);
                        startActivity(intent);
                        break;
                    case R.id.no_network_retry_view:
                        if (mPresenter != null) {
                            mPresenter.reload();
                        }
                        // smart is read at click time, so a setSmart call made later in initView
                        // still takes effect here.
                        if (smart != null) {
                            smart.autoRefresh();
                        }
                        break;
                    default:
                        break;
                }
            });
        }
        // Attach before the init hooks, so presenter calls made from initView, initListener or
        // initData already have a view to report to.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Runs handleMessage(what) on the main thread asynchronously, through the completion of an
     * empty Observable. The subscription is tracked, so onDestroy cancels it if it has not run
     * yet.
     */
    public void sendEmptyMessage(int what) {
        addDisposable(Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    handleMessage(what);
                })
                .subscribe());
    }

    /**
     * Timer variant: for example, sendEmptyMessageDelayed(1, 500) calls handleMessage(1) on the
     * main thread about 500 ms later, unless the activity is destroyed first.
     */
    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        addDisposable(Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    handleMessage(what);
                })
                .subscribe());
    }

    /**
     * Default ignores every code; subclasses override it to react to the what values they post.
     */
    protected void handleMessage(int what) {

    }

    @Override
    public void showLoading() {
        // Reuses an existing dialog and returns early when it is already visible, so repeated
        // calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = CommonUtils.getLoadingDialog(this, "加载中..");
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog exists, so it can be called repeatedly, including from
        // onDestroy.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void handleLoginSuccess() {

    }

    @Override
    public void handleLogoutSuccess() {

    }

    /**
     * The four show* callbacks map to codes 1 to 4 that checkViewNull translates into status-view
     * states.
     */
    @Override
    public void showError() {
        checkViewNull(3);
    }

    @Override
    public void showNoNetwork() {
        checkViewNull(2);

    }

    @Override
    public void showEmpty() {
        checkViewNull(4);
    }

    @Override
    public void showContent() {
        checkViewNull(1);
    }

    /**
     * Anything added here is cancelled together when onDestroy clears the container.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Detach first, so presenter callbacks stop before the views are unbound. Nulling the
        // field makes a late retry click skip reload.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Dismisses any open loading dialog before the activity's window goes away.
        hideLoading();
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when there is nothing bound, and that value is
        // skipped. Nulling the field keeps unbind from running twice.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child consumed. If a view holds focus, the result of hiding
        // the keyboard is returned instead of the default handling.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            if (imm != null) {
                return imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger-down, hides the keyboard if the focused view is an EditText and the touch
        // falls outside it, then dispatches normally. Other actions go to the window first and
        // fall back to onTouchEvent only when no view consumed them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its bounds in
     * window coordinates. Example: an EditText at (100,200) sized 300x80 spans x 100–400 and y
     * 200–280, so a tap at (50,240) gives true and a tap at (150,240) gives false. A null or
     * non-EditText focus gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;

    }

    /**
     * Set by subclasses through setSmart; the no-network retry and closeSmart both accept it being
     * null.
     */
    private SmartRefreshLayout smart;

    public void setSmart(SmartRefreshLayout smart) {
        this.smart = smart;

    }

    /**
     * Finishes both refresh and load-more, so whichever animation is running stops.
     */
    private void resetSmart() {
        if (smart != null) {
            smart.finishRefresh();
            smart.finishLoadMore();
        }
    }

    @Override
    public void closeSmart() {
        resetSmart();

    }

    /**
     * Codes: 1 shows content, 2 shows no-network using base_error_to_no_network_view filling the
     * parent, 3 shows error, 4 shows empty. Any other code, or a missing status view, does
     * nothing.
     */
    private void checkViewNull(int showWhatView) {
        if (mMultipleStatusView == null) {
            return;
        }
        if (showWhatView == 1) {
            mMultipleStatusView.showContent();
        } else if (showWhatView == 2) {
            mMultipleStatusView.showNoNetwork(R.layout.base_error_to_no_network_view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (showWhatView == 3) {
            mMultipleStatusView.showError();
        } else if (showWhatView == 4) {
            mMultipleStatusView.showEmpty();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
