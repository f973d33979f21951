/*
 * Connects weather15DayView to its layout view for Weather15DayActivity. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor searches the given
 * source view. unbind clears the field and the stored target, so a second unbind throws.
 */
package com.pelmevex.app85648.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

public class Weather15DayActivity_ViewBinding implements Unbinder {
  public Weather15DayActivity target;

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a Weather15DayView.
    target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather15DayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.weather15DayView = null;
  }
}
