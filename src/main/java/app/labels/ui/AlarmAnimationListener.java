/*
 * Ends the alarm screen's double-tap prompt: when the animation it is attached to finishes, the
 * double-tap area leaves the layout and the postpone and OK button areas fade to full opacity.
 */
package app.labels.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import app.databinding.ResourceIds;
import sk.zallarix.simplenotesreminder.ui.activities.NoteAlarmActivity;

public final class AlarmAnimationListener extends AnimatorListenerAdapter {
    public final NoteAlarmActivity activity;

    public AlarmAnimationListener(NoteAlarmActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      LinearLayout doubleTapWrap = (LinearLayout) activity.findView(
          ResourceIds.double_tap_wrap);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doubleTapWrap, "double_tap_wrap");
      // GONE rather than INVISIBLE, so the hidden area no longer takes up space.
      doubleTapWrap.setVisibility(View.GONE);

      ViewPropertyAnimator buttonPostponeAnimation = ((LinearLayout) activity.findView(ResourceIds.button_postpone_wrap)).animate().alpha(1f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonPostponeAnimation, "button_postpone_wrap.animate().alpha(1f)");
      // Setting the duration right after animate() still applies, because the property animation
      // starts on a later frame; both fades take 250 ms.
      buttonPostponeAnimation.setDuration(250L);
      ViewPropertyAnimator buttonOkAnimation = ((LinearLayout) activity.findView(ResourceIds.buttons_wrap)).animate().alpha(1f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonOkAnimation, "buttons_wrap.animate().alpha(1f)");
      buttonOkAnimation.setDuration(250L);
    }
  }
