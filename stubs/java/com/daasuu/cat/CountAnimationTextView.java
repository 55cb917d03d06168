/*
 * Stand-in for com.daasuu.cat.CountAnimationTextView, which the registry does not serve: a text view
 * that counts its text from one whole number to another.
 */
package com.daasuu.cat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountAnimationTextView extends AppCompatTextView {

    private long animationDuration = 1000;
    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        animationDuration = duration;
        return this;
    }

    /** Counts the text from `from` to `to` over the animation duration. */
    public void countAnimation(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
