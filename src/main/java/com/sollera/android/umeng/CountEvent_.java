/*
 * Generated singleton holder for CountEvent: getInstance_ creates the instance on the first call
 * and returns the same object afterwards.
 */
package com.sollera.android.umeng;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountEvent_ extends CountEvent {
  private Context context;
  private static CountEvent_ instance;

  private CountEvent_(Context context) {
    this.context = context;
  }

  public static CountEvent_ getInstance_(Context context) {
    if (instance == null) {
      // Clears the view-change notifier while constructing, then restores the previous one.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance = new CountEvent_(context.getApplicationContext());
      instance.init();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance;
  }

  private void init() {
  }

}
