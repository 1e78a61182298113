/*
 * Shows user search results as rows with name, mobile, avatar and a colour-coded role tag. It
 * sends the two row actions back into SearchFriendActivity: tapping the row opens
 * FriendInfoActivity in add-friend mode, and tapping the agree button calls the activity's
 * addFriends with the user's role and id.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.SearchUserBean;
import com.calbevik.driver.modules.self.ui.FriendInfoActivity;
import com.calbevik.driver.modules.self.ui.SearchFriendActivity;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;

public class SearchFriendAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {

    private final SearchFriendActivity ac;

    public SearchFriendAdapter(SearchFriendActivity ac, int layoutResId) {
        super(layoutResId);
        this.ac = ac;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean searchUserBean) {
        // The agree button is forced visible on every bind, so a reused holder always shows it.
        helper.setVisible(R.id.tv_agree, true);
        helper.setText(R.id.tv_name, StringUtils.getString(searchUserBean.getName()));
        helper.setText(R.id.tv_number, StringUtils.getString(searchUserBean.getMobile()));
        ImageView view = helper.getView(R.id.iv_user_icon);
        Glide.with(view).load(searchUserBean.getAvatar()).apply(GlideUtil.getCircleOption()).into(view);
        // Role codes 1 to 4 map to customer, dispatcher, driver and fleet leader. Codes 3 and 4
        // share the yellow colour and frame.
        if (1 == searchUserBean.getdType()) {//客户
            helper.setText(R.id.tv_type, "客户")
                    .setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.base_color))
                    .setBackgroundRes(R.id.tv_type, R.drawable.bg_green_frame);
        } else if (2 == searchUserBean.getdType()) {//调度员
            helper.setText(R.id.tv_type, "调度员")
                    .setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_blue_bg))
                    .setBackgroundRes(R.id.tv_type, R.drawable.bg_blue_frame);
        } else if (3 == searchUserBean.getdType()) {//司机
            helper.setText(R.id.tv_type, "司机")
                    .setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_yellow_emphasize))
                    .setBackgroundRes(R.id.tv_type, R.drawable.bg_yellow_frame);
        } else if (4 == searchUserBean.getdType()) {//车队长
            helper.setText(R.id.tv_type, "车队长")
                    .setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_yellow_emphasize))
                    .setBackgroundRes(R.id.tv_type, R.drawable.bg_yellow_frame);
        }
        helper.getView(R.id.rl_userinfo).setOnClickListener(v -> {
            Intent intent = new Intent(ac, FriendInfoActivity.class);
            // The extras mark the screen as an add-friend flow (scan code 2) and pass the user's
            // id and role. The role lets the info screen know which kind of friend is being added.
            intent.putExtra("intent_type", "friend_add");
            intent.putExtra("intent_scan", 2);
            intent.putExtra("intent_userid", searchUserBean.getUserId());
            intent.putExtra("add_friend_type",searchUserBean.getdType());
            ac.startActivity(intent);
        });
        helper.getView(R.id.tv_agree).setOnClickListener(v ->{
            // The adapter does no network work itself. The activity performs the add, using the
            // same role code that chose the tag.
            ac.addFriends(searchUserBean.getdType(),searchUserBean.getUserId());
        });
    }
}
