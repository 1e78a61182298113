/*
 * Shows a keyword search over goods-source orders. The user picks a search type from a popup,
 * types a keyword, and starts a search with the keyboard search key, the search button or a
 * history entry. searchItem saves the keyword to per-user history and asks the presenter for the
 * first page. Results come back through getGoodsSourceSuccess or getGoodsSourceFailed, which fill
 * the list or stop the refresh indicator. Clearing the input swaps the results area back to the
 * history list. The last tapped order and button name are kept in fields so mobileValidate can
 * replay the same receiveOrder call.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.adapter.SearchHistoryAdapter;
import com.calbevik.driver.modules.main.adapter.SourceOfGoodsAdapter;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.contract.GoodsSourceSearchContract;
import com.calbevik.driver.modules.main.presenter.GoodsSourceSearchPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.views.CustomSearchPopupView;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索货源列表
 */
public class GoodsSourceSearchActivity extends BaseActivity<GoodsSourceSearchPresenter> implements GoodsSourceSearchContract.View {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SearchHistoryAdapter searchHistoryAdapter;
    private SourceOfGoodsAdapter sourceOfGoodsAdapter;
    /**
     * Last order tapped in the list, kept with selectBtnName so mobileValidate can repeat the same
     * receiveOrder call; both stay null until the first tap.
     */
    private Order selectDataBean;
    private String selectBtnName;
    /**
     * Built on the first tap of the type label and reused on every later tap.
     */
    private CustomSearchPopupView searchPopupView;
    /**
     * Current search type, sent with every refresh request; it starts as the first entry of
     * searchTypeArray and changes only through the popup.
     */
    private String mSearchType = "货主名称";
    /**
     * Options shown in the type popup. The chosen string itself is passed to the presenter, so
     * these texts are also the request values.
     */
    private String[] searchTypeArray = {"货主名称", "调度员名称", "地址详情或昵称"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvSearchType.setText(mSearchType);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled only by getGoodsSourceSuccess. Tapping an order's
        // button records the order and status before calling receiveOrder, so the pair can be
        // replayed later.
        sourceOfGoodsAdapter = new SourceOfGoodsAdapter(new ArrayList<>(), 1, 0, new SourceOfGoodsAdapter.onItemClickListener() {
            @Override
            public void onClickItem(Order bean, String processingOrdersStatus) {
                GoodsSourceSearchActivity.this.selectDataBean = bean;
                GoodsSourceSearchActivity.this.selectBtnName = processingOrdersStatus;
                sourceOfGoodsAdapter.receiveOrder(selectDataBean, selectBtnName);
            }
        });
        rvOrderList.setAdapter(sourceOfGoodsAdapter);

        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        rvSearchHistory.setAdapter(searchHistoryAdapter);

        setSmart(smartRefreshLayout);

    }

    @Override
    protected void initData() {
        // History is kept per user; a user id of 0 counts as no user, so the history list stays
        // empty.
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
        if (userId != 0) {
            List<String> searchHistory = UserUtils.getInstance().getSearchHistory(userId);
            searchHistoryAdapter.setNewData(searchHistory);
        }
    }

    @Override
    protected void initListener() {
        // textChanges emits the current text on subscribe, so an empty box at start already shows
        // history. Only an empty trimmed value acts here: it clears and hides the results and
        // shows history. Typing text never starts a search by itself.
        addDisposable(RxTextView.textChanges(etSearch)
                .map(charSequence -> charSequence.toString().trim())
                .subscribe(s -> {
                    if (StringUtils.isEmpty(s)) {
                        sourceOfGoodsAdapter.getData().clear();
                        smartRefreshLayout.setVisibility(View.GONE);
                        llSearchHistory.setVisibility(View.VISIBLE);
                        sourceOfGoodsAdapter.notifyDataSetChanged();
                    }
                }));

        // Shows a search key on the soft keyboard. Returning true for that action consumes it,
        // while other actions fall through to default handling.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //软键盘键盘回车操作
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchItem();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // itemChange is left empty, so deletions inside the history adapter get no response here.
        searchHistoryAdapter.setOnSearchHistoryChangeListener(new SearchHistoryAdapter.OnSearchHistoryChangeListener() {
            @Override
            public void itemChange(boolean isDelete) {
            }

            @Override
            public void onItemClick(String content) {
                etSearch.setText(content);
                // Places the cursor at the end of the text: for an entry "pump" the selection goes
                // to index 4. Setting the text also fires the text-change stream with a non-empty
                // value, which does nothing, so searchItem is what loads results.
                etSearch.setSelection(etSearch.getText().toString().trim().length());
                //发起列表请求
                searchItem();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes no type or keyword; only the refresh calls supply them.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-reads the current type and text, so a type picked after the
                // last search applies here. It passes false as the last argument, where searchItem
                // passes true.
                mPresenter.refreshGoodsSourceList(mSearchType,
                        etSearch.getText().toString().trim(),
                        UserUtils.getInstance().isLogin(), false);
            }
        });

    }

    @OnClick({R.id.iv_return, R.id.tv_search, R.id.iv_clear_search_history, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                searchItem();
                break;
            case R.id.iv_clear_search_history:
                // Confirming deletes the stored history and empties the adapter; with user id 0
                // nothing is removed.
                new DialogBuilder(this).title("提示")
                        .message("是否清空搜索历史?")
                        .sureText("确认")
                        .cancelText("取消")
                        .setCancelable(true)
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                long userId = UserUtils.getInstance().getUserInfo().getUserId();
                                if (userId != 0) {
                                    UserUtils.getInstance().deleteSearchHistoryItem(userId);
                                    searchHistoryAdapter.replaceData(new ArrayList<>());
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_search_type:
                // The popup is built only once. Its callback writes the field through this,
                // because the lambda parameter shadows mSearchType. Picking a type only updates
                // the label and the field; it does not rerun the search.
                if (searchPopupView == null) {
                    searchPopupView = (CustomSearchPopupView) new XPopup.Builder(this)
                            .atView(tvSearchType)
                            .asCustom(new CustomSearchPopupView(this, searchTypeArray, false, mSearchType -> {
                                this.mSearchType = mSearchType;
                                tvSearchType.setText(mSearchType);
                            }));
                }
                searchPopupView.show();
                break;

            default:
                break;
        }
    }

    /**
     * 按搜索类型和关键词查找货源
     */
    private void searchItem() {
        // Blank or whitespace-only input does nothing: no history entry, no request and no view
        // switch. saveSearchHistory returns the updated list, which replaces the adapter data
        // directly.
        String searchInfo = etSearch.getText().toString().trim();
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
        if (StringUtils.isNotEmpty(searchInfo)) {
            if (userId != 0) {
                List<String> strings = UserUtils.getInstance().saveSearchHistory(userId, searchInfo);
                searchHistoryAdapter.setNewData(strings);
            }
            //发起列表请求
            mPresenter.refreshGoodsSourceList(mSearchType, searchInfo, UserUtils.getInstance().isLogin(), true);
            // The results area replaces history only once a request is issued; the text watcher
            // reverses this when the box is emptied.
            llSearchHistory.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGoodsSourceSuccess(List<Order> data, boolean isRefresh, boolean isHasMore) {
        // A refresh replaces the list, while a load-more page is appended. RefreshLayoutUtil then
        // updates the layout for the refresh or load-more case and for whether more pages exist.
        if (isRefresh) {
            sourceOfGoodsAdapter.replaceData(data);
        } else {
            sourceOfGoodsAdapter.addData(data);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isHasMore);

    }

    @Override
    public void getGoodsSourceFailed(boolean isRefresh) {
        // Finishing with false stops whichever indicator is running and marks it failed; the list
        // keeps its current items.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void mobileValidate() {
        // Repeats receiveOrder with the order and status recorded at the last tap.
        sourceOfGoodsAdapter.receiveOrder(selectDataBean, selectBtnName);
    }
}
