/*
 * Binds feedback rows with the feedback type, the content and the reply text; the reply line is
 * shown only when the adapter-wide status given at construction is 2.
 */
package com.calbevik.driver.modules.self.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.FeedBackReplyBean;

import java.util.List;

public class FeedBackReplyAdapter extends BaseQuickAdapter<FeedBackReplyBean, BaseViewHolder> {


    /**
     * Set once for the whole list; 2 shows the reply line on every row, and any other value hides
     * it.
     */
    private final int replyStatus;


    public FeedBackReplyAdapter(int layoutResId, List<FeedBackReplyBean> data,int status) {
        super(layoutResId, data);
        this.replyStatus = status;
    }



    @Override
    protected void convert(BaseViewHolder helper, FeedBackReplyBean item) {

        if (replyStatus == 2) {
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
        // A null feedback type prints as empty text. The reply text is set even when it is hidden,
        // and a null reply appears as "null" after the prefix.
        helper.setText(R.id.tv_type, "反馈类型：" + (item.getFeedbackTypeEnum() == null ? "" : item.getFeedbackTypeEnum()))
                .setText(R.id.tv_content, item.getFeedbackContent())
                .setText(R.id.tv_reply, "回复：" + item.getReplyContent());
    }
}
