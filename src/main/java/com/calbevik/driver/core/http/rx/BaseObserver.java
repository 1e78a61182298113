/*
 * Rx observer base that unwraps BaseResponse envelopes: body code 200 goes to onSuccess with the
 * data, 423 to onEmpty, and anything else to onFailure. When isShowStatusView is set, it shows
 * loading on start and hides it, restoring content, before any of those callbacks. onError turns
 * an HTTP error body into an onFailure call and any other error into a no-network view. onFailure
 * handles 403 by logging out, posting events and closing every screen except MainActivity; other
 * codes toast the message.
 */
package com.calbevik.driver.core.http.rx;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.core.bean.ErrorBodyBean;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.CommonUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import io.reactivex.observers.ResourceObserver;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends ResourceObserver<BaseResponse<T>> {

    /**
     * onFailure, onError and onComplete check this for null, but onStart and onNext do not, so a
     * non-null view is needed whenever isShowStatusView is true.
     */
    private IView mView;
    private String  errorMessage;
    private boolean isShowStatusView=false;

    public BaseObserver(IView mView) {
        this.mView = mView;
    }
    public BaseObserver(IView mView,String errorMessage) {
        this.mView = mView;
        this.errorMessage = errorMessage;
    }
    public BaseObserver(IView mView,boolean isShowStatusView) {
        this.mView = mView;
        this.isShowStatusView=isShowStatusView;
    }
    public BaseObserver(IView mView,String errorMessage,boolean isShowStatusView) {
        this.mView = mView;
        this.errorMessage = errorMessage;
        this.isShowStatusView=isShowStatusView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(isShowStatusView)
        mView.showLoading();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
       // Success is judged by the body code, not the HTTP status; a 200 envelope with null data
       // still calls onSuccess(null).
       if (response.getCode() == 200) {
           if(isShowStatusView) {
               mView.hideLoading();
               mView.showContent();
           }
           onSuccess(response.getData());
        } else if(response.getCode()==423){
           if(isShowStatusView) {
               mView.hideLoading();
               mView.showContent();
           }
           onEmpty(response.getCode());
       }else {
           if(isShowStatusView) {
               mView.hideLoading();
               mView.showContent();
           }
           onFailure(response.getCode(), response.getMessage());
        }
    }
    // mView有可能为null
    public void onFailure( int code,String message) {
        if(mView!=null){
            mView.closeSmart();
        }


        switch (code){
            // 需要退出登录
            case 403:
                // 存在登录情况执行以下操作
                if(UserUtils.getInstance().isLogin()){
                    // 存在token
                    if(StringUtils.isNotEmpty(UserUtils.getInstance().getToken())){
                        UserUtils.getInstance().logout();
                    }
                    EventBus.getDefault().post(new GoLoginEvent()); //通知去登录
                    EventBus.getDefault().post(new LoginEvent());//登录成功通知订单界面
                    UserUtils.getInstance().logout();//退出账号
                    EventBus.getDefault().post(new RefreshOrderListEvent()); //通知更新订单消息

                    // 杀掉除主页之外的所有界面
                    ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
                }

                break;
            default:
                // Toasts only a non-empty message, and only when no user info is loaded or the
                // user's mobile differs from the hard-coded number; errors for that one account
                // stay silent.
                if(StringUtils.isNotEmpty(message)
                        &&(UserUtils.getInstance().getUserInfo()==null
                        ||!Objects.equals("13800000000",UserUtils.getInstance().getUserInfo().getMobile())) ){
                    ToastUtil.showError(message, MyApplicationLike.getContext());
                }

                break;

        }
    }

    /**
     * Called only for body code 200, after the loading view is cleared.
     */
    public abstract void onSuccess(T data);

    // 当一个界面展示多个接口的时候
    public void onEmpty(int errorCode) {
    }

    /**
     * 请求异常
     * @param e
     */
    @Override
    public void onError(Throwable e) {
         // With no view, errors are dropped with no toast and no 403 logout, unlike onFailure,
         // which still runs those steps without a view.
         if(mView==null) return;
        mView.closeSmart();
        if(isShowStatusView) mView.hideLoading();
        // Non-2xx responses arrive as retrofit HttpException; the JSON error body supplies the
        // code and a message with the code appended, so code 500 with message Busy becomes
        // onFailure(500, "Busy(500)"), and a 403 body triggers logout.
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            // A null error body skips onFailure entirely, so no toast and no logout happen.
            if (body != null) {
                try {
                    String errorJson = body.string();
                    ErrorBodyBean errorBodyBean = new Gson().fromJson(errorJson, ErrorBodyBean.class);
                    onFailure(errorBodyBean.getCode(),errorBodyBean.getMessage() + "(" + errorBodyBean.getCode() + ")");

                } catch (Exception ee) {
                    // Unparseable JSON, or a null result from fromJson, lands here and is
                    // reported with the HTTP status code instead.
                    ee.printStackTrace();
                    int httpCode = ((HttpException) e).code();
                    onFailure(httpCode, ((HttpException) e).message() + "(" + httpCode + ")");
                }
            }
        }else{
            // Every non-HTTP error, including JSON parse failures, ends in showNoNetwork; a
            // malformed-JSON error also shows a toast first.
            if (e instanceof MalformedJsonException) {// 网络请求返回成功，但是json解析错误
                ToastUtil.show("数据异常,操作失败", MyApplicationLike.getContext());
            }
            mView.showNoNetwork();
            e.printStackTrace();
        }

    }

    // 网络未连接时提示
    @Override
    public void onComplete() {
        if(mView==null) return;
        // Under the Rx contract onComplete does not follow onError, so this message can appear
        // only after a stream that ended normally while the device reports no connection.
        if(!CommonUtils.isNetworkConnected()){
            mView.showErrorMsg(MyApplicationLike.getContext().getString(R.string.NetNoConn));
        }
    }
}
