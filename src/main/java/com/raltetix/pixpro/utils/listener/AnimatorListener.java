/*
 * Lets an anonymous subclass react to a single animator event, such as only onAnimationEnd,
 * because all four callbacks already have empty bodies.
 */
package com.raltetix.pixpro.utils.listener;

import android.animation.Animator;

/**
 * Animator.AnimatorListener 的空实现，按需重写
 */
public abstract class AnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
