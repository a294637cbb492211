/*
 * Connects ChangeShiftActivity's title and list fields and its back-button handler to views. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up
 * app_title and shift_recy as required views of the stated types and routes back-button clicks to
 * onViewClicked. unbind clears those fields and the listener, and it can run only once.
 */
package com.obsalia.sixian.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.sixian.R;

public class ChangeShiftActivity_ViewBinding implements Unbinder {
  private ChangeShiftActivity target;

  private View appTitleNavBackView;

  public ChangeShiftActivity_ViewBinding(ChangeShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeShiftActivity_ViewBinding(final ChangeShiftActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.shiftRecy = Utils.findRequiredViewAsType(source, R.id.shift_recy, "field 'shiftRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeShiftActivity target = this.target;
    // The target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.shiftRecy = null;

    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
  }
}
