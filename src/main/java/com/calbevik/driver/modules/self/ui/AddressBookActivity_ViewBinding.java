/*
 * Connects an AddressBookActivity to its inflated layout by looking up seven required views into
 * the activity's fields. It makes the back icon, the menu icon and the option text forward their
 * clicks to onViewClicked(View), which switches on the view id. These three clickable views are
 * also kept here, so unbind can remove their listeners after clearing the fields. Construction
 * must follow layout inflation, and unbind may run only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View viewIvReturn;

  private View viewIvMenu;

  private View viewTvOption;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Resolves views from the decor view, which covers the whole window, including the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or of the wrong type, fails here with the quoted description naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, so a double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewTvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are fields only, with no click handling, so unbind just clears them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSidebarHint = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_hint, "field 'tvSidebarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.recyclerView = null;
    target.indexBar = null;
    target.tvSidebarHint = null;

    // Detaching the listeners drops the click handlers' hold on the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
  }
}
