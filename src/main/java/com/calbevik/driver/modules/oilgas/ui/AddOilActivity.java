/*
 * Collects a fuel order for one station whose OilStationBean and distance arrive as intent extras.
 * The driver picks a fuel grade, then a nozzle belonging to that grade, then types an amount. Each
 * amount edit asks the presenter to calculate the discount and payable total, which come back
 * through calculateSuccess and are kept in fields. Submitting checks grade, nozzle and minimum
 * amount, asks for confirmation in a dialog, and then passes the kept values to the presenter's
 * commitOrder. commitOrderSuccess opens the result screen, and choosing a new grade clears the
 * nozzle and amount so an old nozzle cannot be submitted.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.oilgas.bean.OilAmountBean;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.oilgas.contract.AddOilContract;
import com.calbevik.driver.modules.oilgas.presenter.AddOilPresenter;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.EditTextDotUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 立即加油
 */
public class AddOilActivity extends BaseActivity<AddOilPresenter> implements AddOilContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_oil_no)
    TextView tvOilNo;
    @BindView(R.id.tv_oil_number)
    TextView tvOilNumber;
    @BindView(R.id.ev_oil_amount)
    EditText etAddAmount;
    @BindView(R.id.tv_oil_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_oil_sum)
    TextView tvSum;
    @BindView(R.id.tv_station_name)
    TextView tvOilStationName;
    @BindView(R.id.tv_station_distance)
    TextView tvOilStationDistance;
    @BindView(R.id.tv_station_address)
    TextView tvOilStationAddress;
    @BindView(R.id.tv_sumit)
    TextView tvSubmit;


    /**
     * mOilNUmber holds the chosen nozzle label as text; it is null until a nozzle is picked and is
     * reset to null when the grade changes, which is what the watcher and submit checks test.
     */
    private String mOilNUmber, mOilName, mAddress;
    /**
     * mDiscount and mPayAmount are set only in calculateSuccess, so they hold the result of the
     * latest calculation; mPriceGun and mPriceYfq come from the chosen grade entry.
     */
    private double mDiscount, mPayAmount, mPriceGun, mPriceYfq, mAddAmount, mDistance;
    private int mOilType;
    /**
     * -1 means no grade has been chosen yet; the nozzle picker, the amount watcher and submit all
     * test for it.
     */
    private int mOilNo = -1;
    private String mGasId;
    private OilStationBean mBean;
    private int mThirdType;


    private boolean isInputEnd = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_oil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("立即加油");
        EditTextDotUtils.setDot(20, etAddAmount);
        etAddAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        mDistance = getIntent().getDoubleExtra("intent_distance", 0);
        // The caller must put an OilStationBean under "intent_object", because the next line
        // dereferences it without a null check.
        mBean = (OilStationBean) getIntent().getSerializableExtra("intent_object");
        mThirdType = mBean.getThirdType();
        tvAmount.setText(DecimalUtils.format("¥", Double.valueOf(mBean.getOilAmout())));
        tvOilStationDistance.setText(mDistance + "km");
        tvOilStationName.setText(mBean.getGasName());
        tvOilStationAddress.setText(mBean.getGasAddress());
        etAddAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns at once, which also absorbs the second watcher call fired by
                // the setText("") resets below.
                String amount = s.toString().trim();
                if (StringUtils.isEmpty(amount)) {
                    return;
                }
                // Typing before a grade and nozzle are chosen clears the field, so no calculation
                // ever runs with unset prices.
                if (mOilNo == -1) {
                    ToastUtil.showError("请先选择油号", AddOilActivity.this);
                    etAddAmount.setText("");

                    return;
                }
                if (StringUtils.isEmpty(mOilNUmber)) {
                    ToastUtil.showError("请先选择油枪编号", AddOilActivity.this);
                    etAddAmount.setText("");
                    return;
                }

                if (StringUtils.isNotEmpty(amount)) {
                    mAddAmount = Double.valueOf(amount);
                    // Amounts above 99999 are replaced by 99999, and that setText fires the
                    // watcher again, so the second pass calculates for 99999; typing 123456 ends
                    // with 99999 shown and calculated, and the cursor is moved to the end.
                    if (mAddAmount > 99999) {
                        etAddAmount.setText("99999");
                        etAddAmount.setSelection(etAddAmount.getText().toString().length());
                        return;
                    }
                }

                // The result comes back asynchronously through calculateSuccess, which fills the
                // discount and total views.
                mPresenter.calculate(Double.valueOf(amount), mOilType, mPriceGun, mPriceYfq, mThirdType, false);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.tv_oil_no, R.id.tv_oil_number, R.id.tv_sumit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_oil_no://油号
                // Grade names are listed in the same order as mBean.getList(), so the popup
                // position indexes straight back into that list.
                if (mBean != null && mBean.getList().size() > 0) {
                    String[] nos = new String[mBean.getList().size()];
                    for (int i = 0; i < mBean.getList().size(); i++) {
                        nos[i] = mBean.getList().get(i).getOilName();
                    }

                    new XPopup.Builder(this)
                            .asCenterList("请选择油号", nos, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    tvOilNo.setText(text);
                                    mOilName = mBean.getList().get(position).getOilName();
                                    mOilNo = mBean.getList().get(position).getOilNo();
                                    mOilType = mBean.getList().get(position).getOilType();
                                    mPriceGun = Double.valueOf(mBean.getList().get(position).getPriceGun());
                                    mPriceYfq = Double.valueOf(mBean.getList().get(position).getPriceYfq());


                                    // Changing grade drops the nozzle choice and clears amount,
                                    // discount and total, because the nozzles and prices belong to
                                    // the previous grade.
                                    tvOilNumber.setText("请选择");
                                    // 换油号后需重新选择油枪
                                    mOilNUmber = null;
                                    etAddAmount.setText("");
                                    tvDiscount.setText("");
                                    tvSum.setText("");
                                }
                            })
                            .show();
                }

                break;
            case R.id.tv_oil_number://油枪
                // The nozzle picker needs both a visible grade label and a chosen mOilNo.
                if (StringUtils.isEmpty(tvOilNo.getText().toString().trim()) || mOilNo == -1) {
                    ToastUtil.showError("请先选择油号", this);
                    return;
                }
                if (mBean != null && mBean.getList().size() > 0) {
                    for (int i = 0; i < mBean.getList().size(); i++) {
                        // Only the entry matching the chosen grade is used; if it has no nozzle
                        // list, no popup opens.
                        if (mOilNo == mBean.getList().get(i).getOilNo()) {
                            if (mBean.getList().get(i).getGunNos() != null && mBean.getList().get(i).getGunNos().size() > 0) {
                                String[] numbers = new String[mBean.getList().get(i).getGunNos().size()];
                                for (int j = 0; j < mBean.getList().get(i).getGunNos().size(); j++) {
                                    numbers[j] = mBean.getList().get(i).getGunNos().get(j).getGunNo() + "";
                                }

                                new XPopup.Builder(this)
                                        .asCenterList("请选择油枪编号", numbers, new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                tvOilNumber.setText(text);
                                                // The nozzle is kept as the label text and parsed
                                                // with Integer.valueOf at submit time.
                                                mOilNUmber = numbers[position];
                                                // Clearing the amount after a nozzle change forces a
                                                // new calculation before the shown total matches the
                                                // selection.
                                                etAddAmount.setText("");
                                                tvDiscount.setText("");
                                                tvSum.setText("");
                                            }
                                        })

                                        .show();
                            }
                        }

                    }


                }

                break;

            case R.id.tv_sumit:
                // The amount is read when submit is tapped, while mDiscount and mPayAmount are
                // whatever the latest calculation returned.
                String addAmount = etAddAmount.getText().toString().trim();
                if (mOilNo == -1) {
                    ToastUtil.showError("请选择油号", this);
                    return;
                }

                if (StringUtils.isEmpty(mOilNUmber)) {
                    ToastUtil.showError("请选择油枪编号", this);
                    return;
                }


                if (StringUtils.isEmpty(addAmount)) {
                    ToastUtil.showError("请输入加油金额", this);
                    return;
                }


                // The minimum order is 5; for example "4.5" is rejected with a message and nothing
                // is sent.
                if (Double.valueOf(addAmount) < 5) {
                    ToastUtil.showError("加油金额不可小于5元，请重新输入。", this);
                    return;

                }


                // The order is committed only from the dialog's confirm callback, never directly
                // from the tap.
                BaseDialog dialog = new BaseDialog(this, "提交订单提示", "请问您确认提交该支付的订单吗？", "我在想想", "确认支付", 7);
                dialog.show();
                dialog.setCommitOrderInter(new BaseDialog.CommitOrderInter() {
                    @Override
                    public void confirmPay() {
                        mPresenter.commitOrder(mBean.getGasAddress(),
                                Double.valueOf(addAmount),
                                mDiscount,
                                mBean.getGasId(),
                                mBean.getGasName(),
                                mPayAmount,
                                Integer.valueOf(mOilNUmber), //油枪编号
                                mOilName,
                                mOilNo,
                                mOilType,
                                mPriceGun,
                                mPriceYfq,
                                mThirdType,
                                true);
                    }
                });

                break;

        }
    }


    @Override
    public void commitOrderSuccess() {
        // On success the result screen opens with type 4, and this activity is not finished here.
        startActivity(new Intent(AddOilActivity.this, AccountOperationSuccessActivity.class).putExtra("intent_type", 4));

    }

    @Override
    public void calculateSuccess(OilAmountBean res) {

        tvDiscount.setText("-" + res.getGasDiscount());
        tvSum.setText(res.getGasPayAmount() + "");
        // These stored values, not the text in the views, are what commitOrder later receives.
        mDiscount = res.getGasDiscount();
        mPayAmount = res.getGasPayAmount();
    }
}
