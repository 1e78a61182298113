/*
 * Turns a loading or unloading reminder message into a clock-in request and reports the result on
 * EventBus. handleMessage picks the card type from the title. punchingCard runs DataManager's
 * request through RxUtils' scheduler transformer. It then posts a success event or a failure
 * event, each carrying the order item id.
 */
package com.calbevik.driver.modules.rong;

import android.content.Context;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.driver.event.PunchingCardFailedEvent;
import com.calbevik.driver.event.PunchingCardSuccessEvent;
import com.calbevik.driver.modules.rong.bean.PunchingCardContent;
import com.calbevik.driver.modules.rong.bean.PunchingCardMsg;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.hfdlib.CommonUtils2;

import org.greenrobot.eventbus.EventBus;

public class PunchingCardKit {

    //接收装卸货消息
    public void handleMessage(PunchingCardMsg message) {
        CommonUtils2.log("punchingCard","收到消息"+message.content.title);
        PunchingCardContent content = message.content;
        String cardType=null;
        // The loading-reminder title maps to "1" and the unloading-reminder title maps to "2". Any
        // other title leaves cardType null, and no request is made.
        if (content.title.equals("装货提醒")){
            cardType="1";

        }else if (content.title.equals("卸货提醒")){
            cardType="2";
        }
        // The int id becomes a string by concatenation, for example 105 becomes "105".
        if (cardType!=null) punchingCard(MyApplicationLike.getContext(),cardType, content.orderItemId+"");
    }



    private void punchingCard(Context context, String cardType, String orderItemId) {

        // Both callbacks carry orderItemId, so subscribers can tell which order succeeded or
        // failed even when several requests overlap.
        DataManager.getInstance().punchingCardIfNeed(context,cardType, orderItemId)
                .compose(RxUtils.SchedulerTransformer())
                .subscribe(addClockInBean -> {
                    //打卡成功
                    PunchingCardSuccessEvent punchingCardSuccessEvent = new PunchingCardSuccessEvent(cardType,orderItemId);
                    EventBus.getDefault().post(punchingCardSuccessEvent);
                },throwable -> {
                    //打卡失败
                    PunchingCardFailedEvent punchingCardFailedEvent = new PunchingCardFailedEvent(throwable,orderItemId);
                    EventBus.getDefault().post(punchingCardFailedEvent);
                });
    }

}
