/*
 * Connects MessageFeedbackActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view by id in source and casts it into the
 * matching activity field. Five clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked, and the return and type-selector views are kept only so their listeners can be
 * removed later. unbind clears the activity fields and detaches the listeners, and it can run only
 * once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class MessageFeedbackActivity_ViewBinding implements Unbinder {
  private MessageFeedbackActivity target;

  private View tvOptionView;
  private View ivAddImageView;
  private View tvSubmitView;
  private View ivReturnView;
  private View llSelectTypeView;

  public MessageFeedbackActivity_ViewBinding(MessageFeedbackActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageFeedbackActivity_ViewBinding(final MessageFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    // This view is needed both as a field and as a click source, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // Debounced listener, so a rapid second tap is not forwarded to onViewClicked right after the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.etInputType = Utils.findRequiredViewAsType(source, R.id.et_input_type, "field 'etInputType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The return button has no field in the activity; this reference exists only so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    llSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFeedbackActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectType = null;
    target.tvOption = null;
    target.etMemo = null;
    target.etInputType = null;
    target.ivAddImage = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.tvCount = null;

    // Detaching listeners stops the views from holding references back to the activity through
    // these inner classes.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
  }
}
