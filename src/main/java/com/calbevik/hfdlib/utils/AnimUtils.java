/*
 * Plays a one-shot or endlessly repeating shake on a view, using a single ObjectAnimator that
 * drives scale and rotation together from keyframes.
 */
package com.calbevik.hfdlib.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 动画工具
 */
public class AnimUtils {

    /**
     * 抖动提示：先缩小，再放大并左右摆动，最后复原
     *
     * @param scaleSmall   缩小的比例
     * @param scaleLarge   放大的比例
     * @param shakeDegrees 摆动角度
     * @param duration     时长（毫秒）
     * @param repeat       是否一直重复
     */
    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration, boolean repeat) {
        if (view == null) {
            return;
        }
        // Keyframe fractions are shares of the duration. With 800 ms, scale reaches scaleSmall at
        // 200 ms and scaleLarge at 400 ms, holds it until 600 ms, and is back to 1 at 800 ms.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge), Keyframe.ofFloat(0.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));
        // Rotation flips sign every 0.1 of the duration from 0.25 to 0.75, six swings in all, then
        // returns to 0. Because each cycle starts and ends unrotated at scale 1, repeats do not
        // jump.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.25f, -shakeDegrees), Keyframe.ofFloat(0.35f, shakeDegrees),
                Keyframe.ofFloat(0.45f, -shakeDegrees), Keyframe.ofFloat(0.55f, shakeDegrees), Keyframe.ofFloat(0.65f, -shakeDegrees),
                Keyframe.ofFloat(0.75f, shakeDegrees), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
        animator.setDuration(duration);
        if (repeat) {
            // INFINITE makes the animator restart each cycle from fraction 0 until it is
            // cancelled.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }
}
