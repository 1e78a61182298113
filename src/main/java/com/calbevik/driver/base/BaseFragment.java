/*
 * Fragment version of the shared screen lifecycle. onCreateView inflates the subclass layout and
 * binds views; onActivityCreated then obtains the presenter, wires the status-view retry buttons,
 * attaches the presenter and runs initView, initListener and initData in order. IView callbacks
 * drive the status view, a loading dialog, an error toast and a registered SmartRefreshLayout.
 * Teardown happens in onDestroyView, which detaches the presenter, clears RxJava subscriptions,
 * dismisses the dialog and unbinds views. Two helpers open an activity only for a logged-in user
 * and otherwise send the user to login through UserUtils.
 */
package com.calbevik.driver.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.self.ui.LineDetailsActivity;
import com.calbevik.driver.utils.CommonUtils;
import com.calbevik.driver.utils.TUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<T extends IPresenter> extends Fragment implements IView {
    protected T mPresenter;


    protected MultipleStatusView mMultipleStatusView;
    /**
     * Set in onAttach only when the context is an Activity. Dialogs, retry intents and login
     * redirects all use it, so they need the fragment attached.
     */
    public Activity mActivity;

    private Unbinder unBinder;//注解

    private CompositeDisposable mCompositeDisposable;
    private SmartRefreshLayout smart;

    protected abstract int getLayoutId();

    /**
     * Root view saved by onCreateView; onActivityCreated searches it for the status view, so it
     * relies on onCreateView having run first.
     */
    private View mView;
    private AlertDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
        super.onAttach(context);
    }

    public void setSmart(SmartRefreshLayout smart) {
        this.smart = smart;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        M.log("当前进入fragment", this.getClass().getSimpleName() + " ~~");
        // The presenter is obtained here, after mView exists, rather than in onCreateView; it may
        // be null, and every use checks for that.
        mPresenter = TUtil.getT(this, 0);
        mMultipleStatusView = mView.findViewById(R.id.multiple_status_view);
        if (null != mMultipleStatusView) {
            // Same id routing as the activity base, using mActivity as the intent context.
            mMultipleStatusView.setOnRetryClickListener(v -> {
                switch (v.getId()) {
                    case R.id.error_retry_view:
                        startActivity(new Intent(mActivity, SignActivity.class));
                        break;
                    case R.id.empty_retry_view:
                        Intent intent = new Intent(mActivity, LineDetailsActivity.class);
                        intent.putExtra("intent_type",0);
                        startActivity(intent);
                        break;
                    case R.id.no_network_retry_view:
                        if (mPresenter != null) {
                            mPresenter.reload();
                        }
                        if (smart != null) {
                            smart.autoRefresh();
                        }

                        break;
                    default:
                        break;
                }

            });
        }

        // Attached before the init hooks, so presenter calls made from them already reach this
        // view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        initView(savedInstanceState);
        initListener();
        initData();

    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Overload taking a class: redirects to login through UserUtils when no user is logged in, and
     * otherwise opens clz from getActivity(). Behaves the same as startActivityWithLogin.
     */
    public void startActivity(Class<?> clz) {
        if (!UserUtils.getInstance().isLogin()) {
            UserUtils.getInstance().toLogin(mActivity);
        } else {
            Intent intent = new Intent(getActivity(), clz);
            startActivity(intent);
        }
    }

    /**
     * Runs handleMessage(what) asynchronously on the main thread; onDestroyView cancels it if it
     * is still pending.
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
     * For example, a delay of 300 calls handleMessage(what) about 300 ms later unless the view is
     * destroyed first.
     */
    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        addDisposable(Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    handleMessage(what);
                })
                .subscribe());
    }

    protected void handleMessage(int what) {

    }

    /**
     * Lazily created container; onDestroyView clears everything added here.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors appear as a toast built on the application context from MyApplicationLike.
        ToastUtil.showError(msg,MyApplicationLike.getContext());
    }

    @Override
    public void showLoading() {
        // The dialog is built on mActivity and, unlike the activity base, show() is called without
        // checking whether it is already visible.
        if (loadingDialog == null) {
            loadingDialog = CommonUtils.getLoadingDialog(mActivity, "请稍后");
        }
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    @Override
    public void handleLoginSuccess() {

    }

    @Override
    public void handleLogoutSuccess() {

    }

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
     * Cleanup is tied to the view's lifetime. The presenter is detached but mPresenter keeps its
     * reference, subscriptions are cleared, the dialog is dismissed, and views are unbound after
     * the super call.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        hideLoading();

        super.onDestroyView();
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }

    }

    /**
     * Closes whichever header or footer is open, whereas the activity base finishes refresh and
     * load-more separately.
     */
    @Override
    public void closeSmart() {

        if (smart != null) {
            smart.closeHeaderOrFooter();
        }

    }

    /**
     * Same login gate as startActivity(Class): logged-out users are sent to login through
     * UserUtils, and logged-in users get clz opened.
     */
    public void startActivityWithLogin(Class<?> clz) {
        if (!UserUtils.getInstance().isLogin()) {

            UserUtils.getInstance().toLogin(mActivity);

        } else {
            Intent intent = new Intent(getActivity(), clz);
            startActivity(intent);
        }
    }

    /**
     * Codes 1 content, 2 no-network with the full-size custom layout, 3 error, 4 empty; other
     * codes or a missing status view do nothing.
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


}
