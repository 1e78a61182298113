/*
 * Searches users by the typed keyword and lets the user add one as a contact. A search click
 * checks the trimmed keyword and calls the presenter, and the presenter answers through
 * searchFriendSuccess. The list's add button calls addFriends, and on success the screen shows a
 * toast, posts RefreshAddressBookEvent and closes. reSearch runs the last submitted keyword again.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.RefreshAddressBookEvent;
import com.calbevik.driver.modules.self.adapter.SearchFriendAdapter;
import com.calbevik.driver.modules.self.bean.SearchUserBean;
import com.calbevik.driver.modules.self.contract.SearchFriendContract;
import com.calbevik.driver.modules.self.presenter.SearchFriendPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录-添加好友：按手机号或姓名搜索用户
 */
public class SearchFriendActivity extends BaseActivity<SearchFriendPresenter> implements SearchFriendContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchFriendAdapter searchFriendAdapter;
    /**
     * The last keyword submitted by the search button, kept so reSearch can repeat it. It stays
     * null until the first search click.
     */
    private String mKeyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加好友");
        etSearch.setHint("请输入手机号或姓名");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchFriendAdapter = new SearchFriendAdapter(this, R.layout.item_search_friend);
        recyclerView.setAdapter(searchFriendAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_return, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and is stored as an empty keyword.
                mKeyword = etSearch.getText().toString().trim();
                // An empty keyword shows a warning and returns before the presenter is called.
                // mKeyword has already been set to that empty value.
                if (StringUtils.isEmpty(mKeyword)) {
                    ToastUtil.showWarning("请输入手机号或姓名", this);
                    return;
                }
                mPresenter.searchFriend(mKeyword);
                break;
        }
    }

    // 列表"添加"按钮
    public void addFriends(int dType, long userId) {
        // The parameter order is reversed here: this method takes (dType, userId) but passes
        // (userId, dType) to the presenter.
        mPresenter.addContacterFriendNew(userId, dType);
    }

    @Override
    public void addContacterFriendSuccess(String msg) {
        // The toast uses the application context, which outlives this activity as it finishes
        // below.
        ToastUtil.showSuccess(msg, MyApplicationLike.getContext());
        // The event is posted before finish, so subscribers can reload the address book.
        EventBus.getDefault().post(new RefreshAddressBookEvent());
        finish();
    }

    @Override
    public void searchFriendSuccess(List<SearchUserBean> list) {
        // setNewData replaces the whole result list; nothing is appended.
        searchFriendAdapter.setNewData(list);
    }

    @Override
    public void reSearch() {
        // Nothing happens if no non-empty keyword has been submitted yet.
        if (StringUtils.isNotEmpty(mKeyword)) {
            mPresenter.searchFriend(mKeyword);
        }
    }
}
