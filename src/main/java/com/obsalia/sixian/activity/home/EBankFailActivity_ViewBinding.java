/*
 * Binds EBankFailActivity's textView6 and textView7 fields and sends textView7 clicks to
 * onViewClicked. textView7 is looked up once. It is assigned to the field after a type-checked
 * cast to TextView and is also kept as the click target for unbind. unbind nulls both fields and
 * removes the listener, and it throws if called a second time.
 */
package com.obsalia.sixian.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.sixian.R;

public class EBankFailActivity_ViewBinding implements Unbinder {
  private EBankFailActivity target;

  private View textView7View;

  public EBankFailActivity_ViewBinding(EBankFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBankFailActivity_ViewBinding(final EBankFailActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.textView7, "field 'textView7' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it to the field.
    target.textView7 = Utils.castView(view, R.id.textView7, "field 'textView7'", TextView.class);
    textView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EBankFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.textView7 = null;

    // Removing the listener drops the view's reference to the activity; the field is then cleared.
    textView7View.setOnClickListener(null);
    textView7View = null;
  }
}
