/*
 * Connects an AlarmFragment to its inflated layout: the constructor finds the three bound views,
 * stores them in the fragment's fields and attaches listeners that forward to the fragment's
 * handlers, and unbind reverses all of it. The view7f090048, view7f090046 and view7f090044 fields
 * keep the listened views so unbind can detach their listeners after the fragment's fields are
 * cleared.
 */
package com.quavaren.praiselive.Alarm;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavaren.praiselive.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  private AlarmFragment target;

  private View view7f090048;

  private View view7f090046;

  private View view7f090044;

  public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
    this.target = target;

    View view;
    target._time = Utils.findRequiredViewAsType(source, R.id.alarmTimeValue, "field '_time'", TextView.class);
    target._repeat = Utils.findRequiredViewAsType(source, R.id.alarmRepeatValue, "field '_repeat'", TextView.class);
    // The description string names the field and method for the error raised when the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.alarmToggleButton, "field '_toggle' and method 'onToggleAlarm'");
    target._toggle = Utils.castView(view, R.id.alarmToggleButton, "field '_toggle'", SwitchCompat.class);
    view7f090048 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onToggleAlarm(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmTimeContainer, "method 'onSetTimeClick'");
    view7f090046 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmRepeatContainer, "method 'onSetRepeatClick'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetRepeatClick();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._time = null;
    target._repeat = null;
    target._toggle = null;
    ((CompoundButton) view7f090048).setOnCheckedChangeListener(null);
    view7f090048 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
