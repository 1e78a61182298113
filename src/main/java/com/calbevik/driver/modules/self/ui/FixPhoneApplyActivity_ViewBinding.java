/*
 * Connects FixPhoneApplyActivity's annotated fields to the views in its layout. It sends clicks on
 * the example image, the submit view and the back view to onViewClicked, each through a debouncing
 * listener. The one-argument constructor searches the activity's decor view. unbind nulls every
 * field, detaches the three listeners and clears the target, and a second call throws.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.RoundCornerImageView;

public class FixPhoneApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FixPhoneApplyActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View exampleView;

  private View returnView;

  private View submitView;

  public FixPhoneApplyActivity_ViewBinding(FixPhoneApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixPhoneApplyActivity_ViewBinding(final FixPhoneApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or holds a view of another type, and names the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvChangePhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ChineseLimitEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etCard'", EditText.class);
    // The example image is both a field and a click target, so it is cast from the found view
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_example, "field 'ivExample' and method 'onViewClicked'");
    target.ivExample = Utils.castView(view, R.id.iv_example, "field 'ivExample'", RoundCornerImageView.class);
    exampleView = view;
    // Debouncing drops repeat clicks that arrive before the listener re-enables itself, so a quick
    // double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FixPhoneApplyActivity target = this.target;
    // Clearing the target before the fields makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChangePhone = null;
    target.etName = null;
    target.etCard = null;
    target.ivExample = null;
    target.etMemo = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    exampleView.setOnClickListener(null);
    exampleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
