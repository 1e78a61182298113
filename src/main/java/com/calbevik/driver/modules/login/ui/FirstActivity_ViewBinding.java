/*
 * Binds FirstActivity's ivFirst field to the first_iv view, taken from the decor view by default.
 * unbind nulls that field and throws if the bindings were already cleared.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class FirstActivity_ViewBinding implements Unbinder {
    private FirstActivity target;

    public FirstActivity_ViewBinding(FirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstActivity_ViewBinding(FirstActivity target, View source) {
        this.target = target;

        // A missing first_iv fails here, with the field name in the message.
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.first_iv, "field 'ivFirst'", ImageView.class);
    }

    @Override
    public void unbind() {
        FirstActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFirst = null;
    }
}
