/*
 * Connects ContactUsAcitivty's four TextView fields and four clickable views to the activity. The
 * constructor finds the title and the three number views as required TextViews. It attaches a
 * debouncing listener to the back button and to each of the three contact layouts, and each
 * listener forwards to onViewClicked, which picks its branch by view id. The clickable views are
 * kept in fields so that unbind can detach their listeners. unbind also nulls the activity's
 * fields and throws if it is called twice.
 */
package com.obsalia.sixian.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.sixian.R;

public class ContactUsAcitivty_ViewBinding implements Unbinder {
  private ContactUsAcitivty target;

  private View appTitleNavBackView;

  private View contactUsLayout1View;

  private View contactUsLayout2View;

  private View contactUsLayout3View;

  /**
   * Uses the decor view as the search root, so any view in the activity's window can be found.
   */
  public ContactUsAcitivty_ViewBinding(ContactUsAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsAcitivty_ViewBinding(final ContactUsAcitivty target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.contactUsNum1 = Utils.findRequiredViewAsType(source, R.id.contact_us_num1, "field 'contactUsNum1'", TextView.class);
    target.contactUsNum2 = Utils.findRequiredViewAsType(source, R.id.contact_us_num2, "field 'contactUsNum2'", TextView.class);
    target.contactUsNum3 = Utils.findRequiredViewAsType(source, R.id.contact_us_num3, "field 'contactUsNum3'", TextView.class);
    // The view variable is reused for each clickable view, and each view is stored in its own
    // field before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    // ButterKnife's debouncing listener filters repeated clicks; this is in addition to the
    // activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout1, "method 'onViewClicked'");
    contactUsLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout2, "method 'onViewClicked'");
    contactUsLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout3, "method 'onViewClicked'");
    contactUsLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target first lets the field be nulled before the clean-up runs, so a repeat call
    // fails at the check above.
    ContactUsAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.contactUsNum1 = null;
    target.contactUsNum2 = null;
    target.contactUsNum3 = null;

    // Removing each listener drops the views' reference to the activity through the anonymous
    // listener.
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    contactUsLayout1View.setOnClickListener(null);
    contactUsLayout1View = null;
    contactUsLayout2View.setOnClickListener(null);
    contactUsLayout2View = null;
    contactUsLayout3View.setOnClickListener(null);
    contactUsLayout3View = null;
  }
}
