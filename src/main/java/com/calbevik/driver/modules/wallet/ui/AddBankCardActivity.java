/*
 * Collects a card holder's name, ID number, card number, phone and issuing bank, then hands them
 * to an SMS verification screen. Text watchers on the four inputs keep the submit button enabled
 * only while all four are filled and the phone has 11 characters. The bank comes back from
 * BankListActivity through onActivityResult, which also fills the ID and card numbers from OCR
 * scans. The presenter delivers province and city lists to two callbacks, which rebuild one shared
 * picker each time, and it may replace the bank code through getSuperbankcodeSuccess.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.bean.CityBean;
import com.calbevik.driver.modules.wallet.bean.ProvinceBean;
import com.calbevik.driver.modules.wallet.contract.AddCompanyBankCardContract;
import com.calbevik.driver.modules.wallet.presenter.AddCompanyBankCardPresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StatusBarUtils1;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.ocr.BaiDuOcrUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：添加银行卡界面</p>
 */

public class AddBankCardActivity extends BaseActivity<AddCompanyBankCardPresenter> implements AddCompanyBankCardContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_owner_name)
    EditText etCardOwnerName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_acct_no)
    EditText etAcctNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_branch_bank_name)
    TextView tvBranchBankName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Shared buffer of names for whichever picker is shown. The province and city callbacks both
     * clear and refill it, so it only ever holds the latest list.
     */
    private List<String> provinceList = new ArrayList<>();


    private OptionsPickerView cityOptions;
    /**
     * Rebuilt by each initProvinceOptionPicker call. The click handlers inside the picker layout
     * read this field, so they act on the most recently built picker.
     */
    private OptionsPickerView provinceOptions;
    /**
     * Set from the bank list result; submit refuses to continue while it is empty.
     */
    private String backName;//开户行名称
    private String backlogo;
    private String mBankCode;//银行编码
    /**
     * Starts as the bank list's code and is overwritten if the presenter later reports one.
     * Whatever value is present at submit time goes into the card bean.
     */
    private String mSuperbankcode;//superbankcode
    /**
     * Created once in initView and reused for every picker's bottom margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    private static final int IMAGE_ID_CARD_RESULT = 101;
    private static final int IMAGE_BANK_CARD_RESULT = 102;


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加银行卡");
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so
        // setBtnState also runs once at start and sets the initial button state.
        addDisposable(RxTextView.textChanges(etCardOwnerName)
                .subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etIdCard)
                .subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etAcctNo)
                .subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etMobile)
                .subscribe(charSequence -> setBtnState()));
    }


    /**
     * Only checks that the fields are filled and the phone length; format checks wait until
     * submit. The length counts inner spaces: "138 0000 0000" trims to 13 characters and keeps the
     * button disabled, while "13800000000" has 11 and enables it.
     */
    private void setBtnState() {
        String name = etCardOwnerName.getText().toString().trim();
        String id = etIdCard.getText().toString().trim();
        String num = etAcctNo.getText().toString().trim();
        String phone = etMobile.getText().toString().trim();
        if (StringUtils.isNotEmpty(name) &&
                StringUtils.isNotEmpty(id) &&
                StringUtils.isNotEmpty(num) &&
                StringUtils.isNotEmpty(phone) && phone.length() == 11) {
            // Selected state and clickability change together, so the button's look and its click
            // behaviour always agree.
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }


    /**
     * 点击事件处理
     */
    @OnClick({R.id.iv_return, R.id.iv_scan_bank, R.id.iv_scan_id_card, R.id.ll_bank_name,
            R.id.ll_province, R.id.tv_submit, R.id.ll_city, R.id.ll_branch_bank_name})
    public void onViewClicked(View view) {
        // Dispatches by view id; a clicked id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_scan_bank:
                //扫描银行卡
                BaiDuOcrUtils.getInstance().intentBankCard(this);
                break;
            case R.id.iv_scan_id_card:
                //扫描身份证
                BaiDuOcrUtils.getInstance().intentIdCardFRONT(0, this);
                break;
            case R.id.ll_bank_name:
                //跳转到选择银行卡名称
                Intent intent = new Intent(this, BankListActivity.class);
                // Request code 1 is the one onActivityResult reads the bank name and code from.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_province:
                // The province names arrive later in getProvinceListSuccess, which builds and
                // shows the picker.
                mPresenter.getProvinceList(true);
                break;
            // Validates in order: ID number, phone format, then the chosen bank. The first failure
            // shows a message and stops the submit.
            case R.id.tv_submit:
                //判断身份证号是否正确
                if (!Identity.checkIDCard2(etIdCard.getText().toString().trim())) {
                    ToastUtil.showWarning("身份证号格式不正确", MyApplicationLike.getContext());
                    return;
                } else if (!Identity.isPhone(etMobile.getText().toString().trim())) {
                    ToastUtil.showWarning("电话格式不正确", MyApplicationLike.getContext());
                    return;
                }
                if (StringUtils.isEmpty(backName)) {
                    ToastUtil.show("请选择开户行", this);
                    return;
                }
                String name = etCardOwnerName.getText().toString().trim();
                // Inner spaces are stripped from the card number, phone and ID, so "6222 0000
                // 1111" is sent as "622200001111".
                String num = etAcctNo.getText().toString().trim().replace(" ", "");
                String phone = etMobile.getText().toString().trim().replace(" ", "");
                // The ID is also uppercased when packed into the bean, so a trailing lowercase "x"
                // is sent as "X".
                String idCard = etIdCard.getText().toString().trim().replace(" ", "");
                M.log("添加银行卡信息", backName + "-" + mSuperbankcode);
                //弹出验证码界面
                startActivity(new Intent(this, SMSModificationActivity.class)
                        .putExtra("intent_bean", new BankCardBean(
                                name, idCard.toUpperCase(), phone, backName, "", num, mSuperbankcode, ""))
                        .putExtra("intent_type", 4));
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results and results without data leave the form
        // unchanged.
        if (data == null || resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Reads the chosen bank's name and code; the code also seeds mSuperbankcode until
                // the presenter replaces it.
                backName = data.getStringExtra("intent_bank_card_name");
                mBankCode = data.getStringExtra("intent_bank_bankBnkcode");
                mSuperbankcode = mBankCode;
                M.log("获取到了超银行", backName + "-" + mBankCode);
                tvBankName.setText(backName);
                break;
            // Scan results under request code 100 are used only when their contentType is
            // IDCardFront; other types are ignored.
            case 100:
                if (data != null) {
                    //扫描结果回调
                    String type = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(type)) {
                        if ("IDCardFront".equals(type)) {
                            //身份证正面
                            showLoading();
                            // Recognition runs asynchronously. The callback first hides the
                            // loading indicator, then fills the ID number and name, which re-runs
                            // setBtnState through the text watchers.
                            BaiDuOcrUtils.getInstance().ocrReadIDCard(this, 0, null, (success, result, error, extra) -> {
                                hideLoading();
                                if (success) {
                                    if (result != null) {
                                        etIdCard.setText(result.getIdNumber().toString());
                                        etCardOwnerName.setText(result.getName().toString());

                                    }
                                } else {
                                    ToastUtil.showError(error, this);
                                }

                            });
                        }
                    }
                }
                break;
            case 111:
                //银行卡
                showLoading();
                // Bank card scan: the recognised number has its spaces removed before it fills the
                // card field. When M.checkNullEmpty flags it, the field is set to an empty string
                // instead.
                BaiDuOcrUtils.getInstance().ocrReadBankCard(this, (success, result, error, extra) -> {
                    if (success) {
                        String bankCardNumber = !M.checkNullEmpty(result.getBankCardNumber()) ? result.getBankCardNumber().replace(" ", "") : "";
                        etAcctNo.setText(bankCardNumber);
                    } else {
                        ToastUtil.showError(error, this);
                    }
                    hideLoading();
                });
                break;
        }

    }


    /**
     * Builds a fresh picker whose selection callback does nothing. In the custom layout, tv_finish
     * calls returnData() and then dismisses, while iv_cancel only dismisses. isProvince only
     * chooses the title text.
     */
    private void initProvinceOptionPicker(boolean isProvince, List<ProvinceBean> itemList1, List<CityBean> itemList2) {
        provinceOptions = new OptionsPickerBuilder(this, (int option1, int option2, int options3, View v2) -> {
        })
                .setLayoutRes(R.layout.item_select_province, v -> {
                    TextView tv_cancel = v.findViewById(R.id.tv_finish);
                    TextView new_cancel = v.findViewById(R.id.iv_cancel);
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    //设置标题
                    if (isProvince) {
                        tv_title.setText("请选择省份");
                    } else {
                        tv_title.setText("请选择市");
                    }

                    final TextView activityRootView = v.findViewById(R.id.activity_rootview);
                    //获取navigationbar高度
                    int bottomHeight = StatusBarUtils1.getNavigationBarHeight(AddBankCardActivity.this);
                    //判断navigationbar是否隐藏
                    if (bottomHeight > 0) {
                        // A positive navigation bar height adds a third of it as bottom margin, so
                        // 144 px gives 48 px. With a height of 0 the layout keeps its own params.
                        layoutParams.setMargins(0, 0, 0, bottomHeight / 3);
                        activityRootView.setLayoutParams(layoutParams);
                    }

                    tv_cancel.setOnClickListener(view1 -> {
                        provinceOptions.returnData();
                        provinceOptions.dismiss();
                    });
                    new_cancel.setOnClickListener(view12 -> provinceOptions.dismiss());
                })
                .setContentTextSize(16)
                .setTextColorCenter(ResourcesUtil.getColor(R.color.text_black))
                .isDialog(false)
                .build();

    }

    @Override
    public void getProvinceListSuccess(List<ProvinceBean> data) {
        // Clearing first drops any city names left over from an earlier city picker.
        provinceList.clear();
        initProvinceOptionPicker(true, data, null);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                provinceList.add(data.get(i).getNodeNodename());
            }
            // With a null or empty list setPicker is skipped, and the picker is still shown.
            provinceOptions.setPicker(provinceList);
        }
        provinceOptions.show();
    }

    @Override
    public void getCityListSuccess(List<CityBean> data) {
        // Same flow as the province callback, but each city's area name goes into the shared list
        // and the title asks for a city.
        provinceList.clear();
        initProvinceOptionPicker(false, null, data);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                provinceList.add(data.get(i).getCityAreaname());
            }
            provinceOptions.setPicker(provinceList);
        }
        provinceOptions.show();
    }

    @Override
    public void getSuperbankcodeSuccess(String superbankcode) {
        // Replaces the code taken from the bank list result; the later of the two arrivals wins.
        mSuperbankcode = superbankcode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }
}
