/*
 * Wraps closing a lightbox activity as a no-argument callback: invoking it sets result code 0 and
 * finishes the activity.
 */
package com.garbenia.scanner;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
  public final int tag;
  public final LightboxActivity activity;

  public FinishActivityAction(final LightboxActivity activity, final int tag) {
    this.tag = tag;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (tag) {
      case 0: {
        Activity activity = this.activity;
        // Both tag values behave the same; the result is set before finish so it is returned with
        // the close.
        activity.setResult(0);
        activity.finish();
        return Unit.INSTANCE;
      }
      default: {
        Activity activity = this.activity;
        activity.setResult(0);
        activity.finish();
        return Unit.INSTANCE;
      }
    }
  }
}
