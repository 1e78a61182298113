/*
 * Shows a paged list of wallet income and expense records between a start and an end date picked
 * by the user, with income and expense totals above the list. initData starts an automatic
 * refresh; the refresh listener asks the presenter for the first page using mStartTime and
 * mEndTime, and load-more asks for the next page. The presenter answers through
 * queryTransactionDetailListAppSuccess or queryTransactionDetailListAppFailed, which replace or
 * append adapter rows and end the matching loading animation. Both date rows open one shared
 * picker that is built on first use, and isStartDate tells its selection callback which date to
 * set. Pressing finish in the picker commits the choice and starts a new refresh.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.ConsumeDetailedAdapter;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;
import com.calbevik.driver.modules.wallet.contract.ConsumeDetailedContract;
import com.calbevik.driver.modules.wallet.presenter.ConsumeDetailedPresenter;
import com.calbevik.driver.utils.DateUtils;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StatusBarUtils1;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConsumeDetailedActivity extends BaseActivity<ConsumeDetailedPresenter> implements ConsumeDetailedContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts empty and is filled only by the query callbacks.
     */
    private ConsumeDetailedAdapter consumeDetailedAdapter;
    /**
     * Title view inside the picker's custom layout, assigned when that layout is set up in
     * dateClick and renamed on each opening.
     */
    private TextView tvTimeTitle;
    /**
     * Created on first dateClick; it gives the picker's first position and the middle of its year
     * range.
     */
    private Calendar calendar;
    /**
     * Built once by dateClick and reused for both the start and end rows.
     */
    private TimePickerView timePickerView;
    //日期时间格式化
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * True when the picker was opened from the start row; the selection callback then writes the
     * start date, otherwise the end date.
     */
    public boolean isStartDate = true;
    /**
     * Both click branches set this to true, and the selection callback does nothing while it is
     * false.
     */
    public boolean isEndDate = true;
    /**
     * Reused by the picker layout callback to push the picker's root view above a navigation bar.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Epoch milliseconds of the picked start date, 0 until one is picked; sent to the presenter on
     * every refresh.
     */
    private long mStartTime;
    /**
     * Epoch milliseconds of the picked end date, saved only after the end-after-start check
     * passes.
     */
    private long mEndTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText("收支明细");
        setSmart(smartRefreshLayout);
        consumeDetailedAdapter = new ConsumeDetailedAdapter(R.layout.item_consume_detailed, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(consumeDetailedAdapter);
    }

    @Override
    protected void initData() {
        // Triggers onRefresh, so the first page loads with both bounds still 0, since no date has
        // been picked yet.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_return, R.id.ll_end_time, R.id.ll_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                //返回
                finish();
                break;

            case R.id.ll_end_time:
                //结束日期
                isStartDate = false;
                isEndDate = true;
                // The first tap builds the picker positioned at calendar; later taps move the
                // wheels to the date shown in the row, or to today when DateUtils.getDate returns
                // null for that text.
                if (timePickerView == null)
                    dateClick();
                else {
                    Date date = DateUtils.getDate(tvEndTime.getText().toString().trim());
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        timePickerView.setDate(calendar);
                    } else {
                        timePickerView.setDate(Calendar.getInstance());
                    }
                }
                // Reached by both branches, so timePickerView is non-null here.
                timePickerView.show();
                if (tvTimeTitle != null) {
                    tvTimeTitle.setText("结束日期");
                }
                break;

            case R.id.ll_start_time:
                //开始时间
                isStartDate = true;
                isEndDate = true;
                if (timePickerView == null) {
                    dateClick();
                } else {
                    Date date = DateUtils.getDate(tvStartTime.getText().toString().trim());
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        timePickerView.setDate(calendar);
                    } else {
                        timePickerView.setDate(Calendar.getInstance());
                    }
                }
                timePickerView.show();
                if (tvTimeTitle != null) {
                    tvTimeTitle.setText("开始日期");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds the shared year-month-day picker. The range runs from January 1 of the calendar year
     * minus 100 to December 31 of that year plus 100, since Calendar months count from 0, so a
     * base year Y allows Y-100 through Y+100. The selection callback formats the picked date as
     * yyyy-MM-dd text and writes it to the start or end row.
     */
    private void dateClick() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.get(Calendar.YEAR) - 100, 0, 1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar.get(Calendar.YEAR) + 100, 11, 31);
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            Date currentDate = new Date(System.currentTimeMillis());
            String time = sdf.format(date);
            long startTime = DateUtils.toLong(time, sdf);
            String currentTime = sdf.format(currentDate);
            long date1 = DateUtils.toLong(currentTime, sdf);
            // Both rows set isEndDate to true, so this branch runs for every selection.
            if (isEndDate) {
                String data = tvStartTime.getText().toString().trim();//开始日期
                String s = tvEndTime.getText().toString().trim();//结束日期
                if (isStartDate) {
                    // Keeps the exact picked millisecond value for the presenter, while the row
                    // shows only the day text.
                    mStartTime = date.getTime();
                    tvStartTime.setText(time);
                    tvStartTime.setTextColor(ResourcesUtil.getColor(R.color.text_black));
                } else {
                    // When the start text yields a value above -1, the end day must be at least
                    // one hour past it. Both values come from yyyy-MM-dd text, so picking the same
                    // day as the start gives start + 3,600,000 > end, which shows the toast and
                    // saves nothing, while the next day passes.
                    long date2 = DateUtils.toLong(data, sdf);
                    if (date2 > -1) {
                        if (date2 + 60 * 60 * 1000 > DateUtils.toLong(time, sdf)) {
                            ToastUtil.show("结束日期不能早于或者等于开始日期", this);
                            return;
                        }
                    }
                    mEndTime = date.getTime();
                    tvEndTime.setText(time);
                    tvEndTime.setTextColor(ResourcesUtil.getColor(R.color.text_black));

                }
            }
        }).setRangDate(calendar1, calendar2)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                    tvTimeTitle = v.findViewById(R.id.tv_title);
                    TextView activity_rootview = v.findViewById(R.id.activity_rootview);
                    if (StatusBarUtils1.getNavigationBarHeight(this) > 0) {
                        layoutParams.setMargins(0, 0, 0, StatusBarUtils1.getNavigationBarHeight(this) / 3);
                        activity_rootview.setLayoutParams(layoutParams);
                    }
                    tv_finish.setOnClickListener(v1 -> {
                        // returnData runs the selection callback first, so the date fields are
                        // updated before the refresh reads them.
                        timePickerView.returnData();
                        smartRefreshLayout.autoRefresh();
                        timePickerView.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> {
                        timePickerView.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)//是否只显示中间选中项的lable文字
                .build();
        // The first opening starts at calendar; later openings are repositioned in onViewClicked.
        timePickerView.setDate(calendar);// 注：根据setType的不同，设置不同的默认选项
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Receives no date bounds; only a refresh passes mStartTime and mEndTime.
                mPresenter.loadMoreTransactionDetailList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshTransactionDetailList(mStartTime, mEndTime, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.income_and_expenses_activity_list_layout;
    }

    @Override
    public void queryTransactionDetailListAppSuccess(List<ConsumeDetailedBean.ListBean> datas, boolean refresh, boolean hasMore, double currentBalanceIncome, double currentBalanceConsume) {
        // The totals are overwritten on every page, refresh or load-more.
        tvIncome.setText(DecimalUtils.format(currentBalanceIncome));
        tvPay.setText(DecimalUtils.format(currentBalanceConsume));
        // A refresh replaces all rows and a load-more appends them; the layout helper then ends
        // the animation and records whether more pages exist.
        if (refresh) {
            consumeDetailedAdapter.replaceData(datas);
        } else {
            consumeDetailedAdapter.addData(datas);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, refresh, hasMore);

    }

    @Override
    public void queryTransactionDetailListAppFailed(boolean refresh) {
        // Passing false ends the same animation that was started, marking it as failed.
        if (refresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getOilListSuccess(List<OilIncomeAndExpendBean> datas, boolean refresh, boolean hasMore) {

    }

    @Override
    public void getOilListFailed(boolean refresh) {

    }
}
