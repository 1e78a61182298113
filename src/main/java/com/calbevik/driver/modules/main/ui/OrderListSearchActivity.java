/*
 * Searches the driver's order list by a keyword and a selectable search type, and keeps a search
 * history for each user. Typing is watched reactively: a blank box clears the results and shows
 * the history panel. An IME search action, the search button or a history tap runs searchItem,
 * which saves the keyword, asks OrderListPresenter for the first page and swaps the history panel
 * for the results. Pull-to-refresh and load-more go back to the presenter, whose replies arrive in
 * getOrderItemListSuccess or getOrderItemListFailed. Item actions go through
 * OrderItemListAdapter.operate, and the last selected item is kept for mobileValidate.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.adapter.OrderItemListAdapter;
import com.calbevik.driver.modules.main.adapter.SearchHistoryAdapter;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.contract.OrderListContract;
import com.calbevik.driver.modules.main.presenter.OrderListPresenter;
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

public class OrderListSearchActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {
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
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    private CustomSearchPopupView searchPopupView;
    private SearchHistoryAdapter searchHistoryAdapter;
    private OrderItemListAdapter orderItemListAdapter;
    /**
     * Set by the adapter's item callback and reused by mobileValidate; it stays null until the
     * first callback.
     */
    private OrderItemBean selectDataBean;
    /**
     * Labels offered in the type popup; the first one is also the default type.
     */
    private String[] searchTypeArray = new String[]{"运单号", "发货信息", "收货信息", "地址详情或昵称", "货主名称", "车牌号"};
    /**
     * Sent with every search and pull refresh; changed only by the type popup.
     */
    private String mSearchType = "运单号";

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvSearchType.setText("运单号");
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The callback stores the chosen item before passing it to operate, so a later
        // mobileValidate can repeat the action on the same item.
        orderItemListAdapter = new OrderItemListAdapter(new ArrayList<>(), "list_order", selectDataBean -> {
            this.selectDataBean = selectDataBean;
            orderItemListAdapter.operate(selectDataBean);
        });
        rvOrderList.setAdapter(orderItemListAdapter);
        setSmart(smartRefreshLayout);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history);
        rvSearchHistory.setAdapter(searchHistoryAdapter);
    }

    @Override
    protected void initListener() {
        // RxTextView.textChanges emits the current text on subscribe as well as on each edit, so
        // the screen starts in the history state. Non-blank text does nothing here; a search
        // starts only on an explicit action.
        addDisposable(RxTextView.textChanges(etSearch)
                .map(charSequence -> charSequence.toString().trim())
                .subscribe(s -> {
                    if (StringUtils.isEmpty(s)) {
                        // The adapter's list is cleared in place and the adapter is not told,
                        // hence the notifyDataSetChanged afterwards.
                        orderItemListAdapter.getData().clear();
                        smartRefreshLayout.setVisibility(View.GONE);
                        llSearchHistory.setVisibility(View.VISIBLE);
                        orderItemListAdapter.notifyDataSetChanged();
                    }
                }));
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes the search action; any other action returns false so the
                // default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchItem();
                    return true;
                }
                return false;
            }
        });
        searchHistoryAdapter.setOnSearchHistoryChangeListener(new SearchHistoryAdapter.OnSearchHistoryChangeListener() {
            @Override
            public void itemChange(boolean isDelete) {

            }

            @Override
            public void onItemClick(String history) {
                etSearch.setText(history);
                // The trimmed length can never exceed the full text length, so the cursor index is
                // always in range. For a stored term with no surrounding spaces, the cursor lands
                // at the end.
                etSearch.setSelection(etSearch.getText().toString().trim().length());
                // setText also fires the textChanges observer, but the text is non-blank, so that
                // branch does nothing.
                searchItem();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more passes no keyword or type.
                mPresenter.loadMoreOrderItemList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull refresh re-reads the current box text, so editing the box without searching
                // changes what the next pull fetches.
                mPresenter.refreshOrderItemList(mSearchType, etSearch.getText().toString().trim(), false);
            }
        });
    }

    @Override
    protected void initData() {
        // A user id of 0 is treated as no user and skips loading history; the same check guards
        // every read or write of history.
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
        if (userId != 0L) {
            List<String> searchHistoryList = UserUtils.getInstance().getSearchHistory(userId);
            searchHistoryAdapter.setNewData(searchHistoryList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_search;
    }

    @OnClick({R.id.iv_return, R.id.tv_search, R.id.tv_search_type, R.id.iv_clear_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search_history:
                new DialogBuilder(this).title("提示")
                        .message("是否清空搜索历史?")
                        .sureText("确认")
                        .cancelText("取消")
                        .setCancelable(true)
                        .setSureOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                long userId = UserUtils.getInstance().getUserInfo().getUserId();
                                if (userId != 0L) {
                                    UserUtils.getInstance().deleteSearchHistoryItem(userId);
                                    searchHistoryAdapter.replaceData(new ArrayList<>());
                                }
                            }
                        })
                        .build().show();
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                searchItem();
                break;
            case R.id.tv_search_type:
                // The popup is built once, anchored at the top bar, and reused on later taps.
                if (searchPopupView == null) {
                    searchPopupView = (CustomSearchPopupView) new XPopup.Builder(OrderListSearchActivity.this)
                            .atView(llTopbar)
                            .asCustom(new CustomSearchPopupView(OrderListSearchActivity.this, searchTypeArray, false,
                                    searchType -> {
                                        // Picking a type only updates the label and mSearchType;
                                        // the search is not rerun.
                                        mSearchType = searchType;
                                        tvSearchType.setText(mSearchType);
                                    }));
                }
                searchPopupView.show();
                break;
        }
    }

    private void searchItem() {
        String itemTag = etSearch.getText().toString().trim();
        long userId = UserUtils.getInstance().getUserInfo().getUserId();
        // A blank keyword returns with no change. Otherwise the history is saved before the
        // request, even if the request later fails, and the list returned by saveSearchHistory
        // replaces the adapter's data.
        if (StringUtils.isNotEmpty(itemTag)) {
            if (userId != 0L) {
                List<String> searchHistoryList = UserUtils.getInstance().saveSearchHistory(userId, itemTag);
                searchHistoryAdapter.setNewData(searchHistoryList);
            }
            // This is the only call that passes true; pull refresh passes false.
            mPresenter.refreshOrderItemList(mSearchType, itemTag, true);
            llSearchHistory.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderItemListSuccess(List<OrderItemBean> list, boolean isRefresh, boolean hasMore) {
        // Refresh replaces the rows and load more appends them. An empty list just leaves the list
        // blank, with no separate empty state.
        if (isRefresh) {
            orderItemListAdapter.replaceData(list);
        } else {
            orderItemListAdapter.addData(list);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void getOrderItemListFailed(boolean isRefresh) {
        // A failed request only stops the matching spinner; the current rows remain.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshOrderItemListSuccess() {

    }

    @Override
    public void mobileValidate() {
        // Repeats the last item action with the stored bean.
        orderItemListAdapter.operate(selectDataBean);
    }
}
