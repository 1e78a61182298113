/*
 * Backs a user profile screen with contact actions: adding a contact by user id in two variants,
 * the newer one also sending a scan source; deleting a contact; a defriend call; and looking up a
 * user by id or by mobile number. The two add calls share addContacterFriendSuccess, and the two
 * lookups share getUserInfoSuccess and getUserInfoFaild, so the view gets the same callback
 * whichever request produced the result. addDriverByMobile sends a driver message by phone number.
 * Most requests build BaseObserver with the view alone; addDriverByMobile also passes true.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.ScanBean;
import com.calbevik.driver.modules.self.contract.FriendInfoContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

public class FriendInfoPresenter extends BasePresenter<FriendInfoContract.View> implements
    FriendInfoContract.Presenter {
  @Override
  public void addContacterFriend(long userId) {
    addSubscribe(mDataManager.addContacter(userId)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<String>(mView) {
          @Override
          public void onSuccess(String o) {
            mView.addContacterFriendSuccess(o);
          }
        }));
  }

  @Override
  public void addContacterFriendNew(long userId, int qrCodeScanReqSource) {
    // Reports through the same success callback as addContacterFriend; qrCodeScanReqSource is
    // forwarded without checks.
    addSubscribe(mDataManager.addContacterNew(userId,qrCodeScanReqSource)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<String>(mView) {
          @Override
          public void onSuccess(String o) {
            mView.addContacterFriendSuccess(o);
          }
        }));
  }

  @Override
  public void deleteContacterFriend(long contactUserId) {
    addSubscribe(mDataManager.deleteContacterFriend(contactUserId)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<String>(mView) {
          @Override
          public void onSuccess(String o) {
            mView.deleteContacterFriendSuccess(o);
          }
        }));
  }

  @Override
  public void defriend(long relationUserId, int relationType) {
    addSubscribe(mDataManager.defriend(relationUserId,relationType)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<String>(mView) {
          @Override
          public void onSuccess(String o) {
            // The server's String reply is handed to the view's defriend method, which shares its
            // name with this one.
            mView.defriend(o);
          }
        }));
  }

  @Override
  public void getUserInfo(long userId) {
    addSubscribe(mDataManager.getUserInfo(userId).compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<ScanBean>(mView) {
          @Override
          public void onSuccess(ScanBean o) {
            mView.getUserInfoSuccess(o);
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            // The base failure handling runs first, then the server's error message is passed to
            // the view.
            super.onFailure(errorCode, errorMessage);
            mView.getUserInfoFaild(errorMessage);
          }
        }));
  }

  @Override
  public void addDriverByMobile(String contactPhone) {
    // The map carries the entered phone under mobile, a fixed sendStatus of 2 and an empty userId;
    // no user id is looked up here.
    HashMap<String,Object> params = new HashMap<>();
    params.put("mobile",contactPhone);
    params.put("sendStatus",2);
    params.put("userId","");
    addSubscribe(mDataManager.sendMyDriverMessage(params)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,true) {
          @Override
          public void onSuccess(Object o) {
            mView.addDriverByMobileSuccess();
          }
        }));
  }

  @Override
  public void getDriverInfo(String contactPhone) {
    // Looks the driver up by phone number but reports through the same ScanBean callbacks as
    // getUserInfo.
    addSubscribe(mDataManager.getDriverByMobile(contactPhone).compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<ScanBean>(mView) {
          @Override
          public void onSuccess(ScanBean o) {
            mView.getUserInfoSuccess(o);
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mView.getUserInfoFaild(errorMessage);
          }
        }));
  }
}
