/*
 * Lets the user pick who receives an order's freight payment from a payee list the caller passes
 * in, and returns the choice as the activity result. initData reads the intent extras, renames the
 * signed-in user's own entry, and records the current payee's display text. It fills the pinned
 * header row from any entry flagged default and gives the other entries to the adapter. A tap on
 * the header row or on an adapter row goes through the same guard and then through resultData,
 * which asks for confirmation before sending the picked entity back under the extra key it arrived
 * with.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.adapter.FreightPayeeAdapter;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.driver.modules.order.contract.FreightPayeeContract;
import com.calbevik.driver.modules.order.presenter.FreightPayeePresenter;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.GlideUtils;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收款方
 */
public class SelectFreightPayeeActivity extends BaseActivity<FreightPayeePresenter> implements FreightPayeeContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_tel)
    ImageView ivTel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;


    /**
     * Payee list from the caller; initData iterates it without a null check, so the caller must
     * supply the extra.
     */
    private List<FreightPayeeEntity> listPayee;
    /**
     * User id of the payee currently set on the order; each entity's user id is compared with it
     * to mark that row and to block choosing it again.
     */
    private String selectPayeeId;
    /**
     * Display text of the current payee, built as name, a hyphen, then mobile, and used in the
     * confirmation message; it stays empty if no entry's user id matches selectPayeeId.
     */
    private String nowPayee = "";
    private String orderId, carNum;
    private FreightPayeeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_freight_payee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择运费收款方");
    }

    @Override
    protected void initData() {
        // These extra keys are shared with the caller, and resultData reuses intent_bean for the
        // returned payee.
        carNum = getIntent().getStringExtra("intent_string");
        orderId = getIntent().getStringExtra("order_item_id");
        listPayee = (List<FreightPayeeEntity>) getIntent().getSerializableExtra("intent_bean");
        selectPayeeId = getIntent().getStringExtra("intent_id");
        // The rename to 我自己 happens in the same pass before nowPayee and the header text read the
        // name, so the signed-in user appears as 我自己 in both.
        for (FreightPayeeEntity entity : listPayee) {
            // Appending an empty string turns the signed-in user's id into text so it can be
            // compared with the entity's string user id.
            if (entity.getUserId().equals(UserUtils.getInstance().getUserInfo().getUserId() + "")) {
                entity.setName("我自己");
            }
            if (selectPayeeId.equals(entity.getUserId())) {
                nowPayee = entity.getName() + "-" + entity.getMobile();
            }
            // Each entity flagged default rewrites the header row, so if several are flagged the
            // last one wins; if none is flagged, the header keeps its layout values and gets no
            // click handlers.
            if (entity.isIfDefault()) {
                tvName.setText(entity.getName());
                tvNumber.setText(entity.getMobile());
                GlideUtils.glideImg(this, entity.getAvatar(), ivUserIcon);
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                ivTel.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getMobile()))));
                tvType.setVisibility(View.VISIBLE);
                // Payee type 3 gets the 司机 label and type 4 gets 车队长, each with its own
                // background; any other value hides the label.
                if (entity.getPayeeType() == 3) {
                    tvType.setText("司机");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_4round));
                } else if (entity.getPayeeType() == 4) {
                    tvType.setText("车队长");
                    tvType.setBackground(getResources().getDrawable(R.drawable.bg_448ca_4round));
                } else {
                    tvType.setVisibility(View.GONE);
                }
                // The "in use" marker appears only when the default entry is also the current
                // payee.
                tvUse.setVisibility(selectPayeeId.equals(entity.getUserId()) ? View.VISIBLE : View.GONE);
                rlDefault.setOnClickListener(v -> {
                    // Tapping the current payee does nothing, so the dialog only opens for a real
                    // change.
                    if (selectPayeeId.equals(entity.getUserId())) {
                        return;
                    }
                    resultData(entity);
                });
            }
        }


        // Default entries appear only in the header row, so the list keeps the remaining entries
        // in their original order.
        List<FreightPayeeEntity> list = new ArrayList<>();
        for (FreightPayeeEntity entity : listPayee) {
            if (!entity.isIfDefault()) {
                list.add(entity);
            }
        }

        // The adapter receives selectPayeeId to mark the current row, and its callback applies the
        // same no-change guard as the header row.
        adapter = new FreightPayeeAdapter(list, selectPayeeId, result -> {
            if (selectPayeeId.equals(result.getUserId())) {
                return;
            }
            resultData(result);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows a dialog that back presses and outside touches cannot dismiss, naming the old payee
     * (nowPayee) and the new one. Only the confirm button sets RESULT_OK and finishes; cancel
     * leaves the screen open with no result set.
     */
    private void resultData(FreightPayeeEntity result) {
        new DialogBuilder(this)
                .title("")
                .message("确认将收款方从“" + nowPayee + "”改为" + result.getName())
                .setMessageGravity(Gravity.CENTER)
                .sureText("确认")
                .cancelText("取消")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSureOnClickListener(v2 -> {
                    // Reusing the launching intent returns the caller's original extras along with
                    // the new payee, which overwrites the list stored under intent_bean.
                    Intent intent = getIntent();
                    intent.putExtra("intent_bean", result);
                    setResult(RESULT_OK, intent);
                    finish();
                })
                .setCancelOnClickListener(v2 -> {
                })
                .build()
                .show();
    }

    @Override
    public void getOrderItemPayeeSuccess(List<FreightPayeeEntity> payeeEntities) {
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back arrow finishes without calling setResult, so the caller receives a cancelled
     * result.
     */
    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }
}
