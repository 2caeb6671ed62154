/*
 * Runnable that slides a view vertically onto the y position of an anchor view with an overshoot,
 * attaching an AnimationEndListener built from the owner's view model before starting.
 */
package app.deeplink;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class OvershootTranslator implements Runnable {
    public final View view;
    public final View anchor;
    public final int duration;
    public final SplashViewModel.Owner listener;

    public OvershootTranslator(View view, View anchor, int duration, SplashViewModel.Owner listener) {
        this.view = view;
        this.anchor = anchor;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public final void run() {
        View view = this.view;
        // Example: a view at y 500 and an anchor at y 200 give offset 300, so translationY
        // animates to -300. Starting from no translation, the view ends level with the anchor.
        float offset = view.getY() - anchor.getY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{-offset});
        animator.setDuration(duration);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addListener(new AnimationEndListener(listener.viewModel));
        animator.start();
    }
}
