/*
 * Collects a company's bank-card details and forwards them to SMSModificationActivity. Four text
 * fields drive setBtnState through RxTextView subscriptions, so the submit button is usable only
 * while all of them are filled and the mobile field holds 11 characters. The issuing bank comes
 * back from BankListActivity through onActivityResult. The presenter's province and city callbacks
 * fill the lists that showPickerView displays for the branch location. On submit the bank fields
 * are checked first, then the trimmed inputs are packed into a BankCardBean for the next screen.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.bean.CityBean;
import com.calbevik.driver.modules.wallet.bean.ProvinceBean;
import com.calbevik.driver.modules.wallet.contract.AddCompanyBankCardContract;
import com.calbevik.driver.modules.wallet.presenter.AddCompanyBankCardPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对公银行卡添加界面
 */
public class AddCompanyBankCardActivity extends BaseActivity<AddCompanyBankCardPresenter> implements AddCompanyBankCardContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_company_name)
    EditText etCardCompanyName;
    @BindView(R.id.et_social_credit_code)
    EditText etSocialCreditCode;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_branch_name)
    TextView tvBankBranchName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Checked together with backName on submit; if either is empty the user is asked to choose a
     * bank and nothing else happens.
     */
    private String backlogo;
    private String backName;

    /**
     * Both lists start empty and are replaced wholesale by the presenter callbacks below. The
     * picker reads whatever lists are current when it opens, so opening it before a callback
     * arrives gives it empty data.
     */
    private List<ProvinceBean> provinceBeans = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加银行卡");
    }

    @Override
    protected void initData() {
        //获取省数据
        mPresenter.getProvinceList(false);
    }

    @Override
    protected void initListener() {
        // textChanges emits the current text on subscribe as well as on every edit. The button
        // state is therefore computed once at start and again after each change in any of the four
        // fields, and each subscription is handed to addDisposable.
        addDisposable(RxTextView.textChanges(etCardCompanyName).subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etIdCard).subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etSocialCreditCode).subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(etMobile).subscribe(charSequence -> setBtnState()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_add_bank_card;
    }

    @OnClick({R.id.iv_return, R.id.ll_bank_name, R.id.tv_bank_branch_name, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_bank_name:
                // Request code 1 is not checked in onActivityResult, which accepts any returned
                // intent.
                startActivityForResult(new Intent(this, BankListActivity.class), 1);
                break;
            case R.id.tv_bank_branch_name:
                showPickerView();
                break;
            case R.id.tv_submit:
                // This runs before any field is read, so even with the button enabled, submit
                // stops here until a bank has been chosen.
                if (StringUtils.isEmpty(backName) || StringUtils.isEmpty(backlogo)) {
                    ToastUtil.show("请选择开户行", this);
                    return;
                }
                String companyName = etCardCompanyName.getText().toString().trim();
                String socialCreditCode = etSocialCreditCode.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                // The bean receives company name, ID card, mobile, bank name, logo and credit code
                // in that constructor order, with the last two arguments left empty; intent_type 4
                // travels alongside it.
                startActivity(new Intent(this, SMSModificationActivity.class)
                                .putExtra("intent_bean", new BankCardBean(companyName, idCard, mobile, backName, backlogo, socialCreditCode, "", "")) //实体类
                                .putExtra("intent_type", 4)
                );
                break;
            default:
                break;
        }

    }


    @Override
    public void getSuperbankcodeSuccess(String superbankcode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result, whatever its request or result code, overwrites backName and the
        // label. A return with no data keeps the previous choice.
        if (data != null) {
            backName = data.getStringExtra("intent_bank_card_name");
            tvBankName.setText(backName);
        }
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceBeans.get(options1).getNodeNodename() + (option2 < cityBeans.size() ? cityBeans.get(option2).getCityAreaname() : "");
                tvBankBranchName.setText(tx);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() { // 非必需，二级联动监听
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Shows the three wheel indexes as a toast on every wheel change.
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        Toast.makeText(AddCompanyBankCardActivity.this, str, Toast.LENGTH_SHORT).show();

                    }
                })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setContentTextSize(16)//滚轮文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示

                .setDividerColor(Color.WHITE)//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色


                .setLabels("省", "市", "区")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(true)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();

        // The lists are bound after build and on each opening, so every new picker reflects the
        // latest callback data.
        pvOptions.setPicker(provinceBeans, cityBeans, null);//三级选择器
        pvOptions.show();
    }

    @Override
    public void getProvinceListSuccess(List<ProvinceBean> provinceBeans) {
        // Keeps the presenter's list reference as it is rather than a copy.
        this.provinceBeans = provinceBeans;
    }

    @Override
    public void getCityListSuccess(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }

    /**
     * Example: all four fields filled but a 10-character mobile gives isEnable false. The button
     * is then both deselected and made unclickable, so taps no longer reach onViewClicked.
     */
    private void setBtnState() {
        String nameStr = etCardCompanyName.getText().toString().trim();
        String idStr = etIdCard.getText().toString().trim();
        String creditStr = etSocialCreditCode.getText().toString().trim();
        String phoneStr = etMobile.getText().toString().trim();
        boolean isEnable = StringUtils.isNotEmpty(nameStr)
                && StringUtils.isNotEmpty(idStr)
                && StringUtils.isNotEmpty(creditStr)
                && StringUtils.isNotEmpty(phoneStr)
                && phoneStr.length() == 11;
        tvSubmit.setSelected(isEnable);
        tvSubmit.setClickable(isEnable);
    }
}
