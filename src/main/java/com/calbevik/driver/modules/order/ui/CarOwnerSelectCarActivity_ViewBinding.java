/*
 * Connects CarOwnerSelectCarActivity's annotated fields and click handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the activity's content view is set. Each required lookup throws an
 * exception naming the field if the id is absent or the view has the wrong type. Both iv_return
 * and tv_next_step send clicks to onViewClicked through a debouncing listener. Their views are
 * kept so unbind can detach those listeners.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarOwnerSelectCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CarOwnerSelectCarActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; tvNextStepView below serves the same
   * purpose.
   */
  private View ivReturnView;

  private View tvNextStepView;

  /**
   * Delegates to the two-argument constructor with the decor view, so every lookup searches the
   * whole window hierarchy.
   */
  public CarOwnerSelectCarActivity_ViewBinding(CarOwnerSelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarOwnerSelectCarActivity_ViewBinding(final CarOwnerSelectCarActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // A DebouncingOnClickListener drops a click that follows another before its reset has been
    // posted back to the main thread. A fast double tap on back or next step therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectDriver = Utils.findRequiredViewAsType(source, R.id.tv_select_driver, "field 'tvSelectDriver'", TextView.class);
    target.tvSelectDriverTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_driver_title, "field 'tvSelectDriverTitle'", TextView.class);
    target.llSelectDriver = Utils.findRequiredViewAsType(source, R.id.ll_select_driver, "field 'llSelectDriver'", LinearLayout.class);
    // The two divider views are bound as plain View, because the activity declares them as View
    // and no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    target.tvSelectCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_car_title, "field 'tvSelectCarTitle'", TextView.class);
    target.llSelectCar = Utils.findRequiredViewAsType(source, R.id.ll_select_car, "field 'llSelectCar'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvConfirmTon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_ton, "field 'tvConfirmTon'", TextView.class);
    target.tvConfirmTonTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_ton_title, "field 'tvConfirmTonTitle'", TextView.class);
    target.llConfirmTon = Utils.findRequiredViewAsType(source, R.id.ll_confirm_ton, "field 'llConfirmTon'", LinearLayout.class);
    target.llReceiveOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_receive_order_status, "field 'llReceiveOrderStatus'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The same view serves both as the tvNestStep field and as the click source for onViewClicked,
    // so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNestStep' and method 'onViewClicked'");
    target.tvNestStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNestStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarOwnerSelectCarActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; any later access to them
    // reads null.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvSelectDriver = null;
    target.tvSelectDriverTitle = null;
    target.llSelectDriver = null;
    target.line = null;
    target.tvSelectCar = null;
    target.tvSelectCarTitle = null;
    target.llSelectCar = null;
    target.line2 = null;
    target.tvConfirmTon = null;
    target.tvConfirmTonTitle = null;
    target.llConfirmTon = null;
    target.llReceiveOrderStatus = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
    target.tvNestStep = null;

    // Removing the listeners means the kept views can no longer call onViewClicked on the released
    // activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
