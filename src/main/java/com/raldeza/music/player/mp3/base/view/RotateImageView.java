/*
 * An image view that spins without stopping at constant speed from the moment it is built. One
 * turn takes durationMs (10,000 ms unless the rotate_duration attribute sets it), clockwise when
 * direction is 0 and counter-clockwise otherwise. A single ObjectAnimator on the rotation property
 * does the work, and the public methods call it directly. The attach callbacks pause the spin
 * while the view is off the window and resume it afterward. pausedOnDetach tells that pause apart
 * from one the caller asked for.
 */
package com.raldeza.music.player.mp3.base.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.BaseImageView;
import com.raldeza.music.player.mp3.R;

/**
 * 可通过参数 direction 设置顺逆时针（默认为0顺时针方向，还有1为逆时针方向）
 * 可通过参数 rotateDuration设置旋转时长（默认10000毫秒）
 * 支持按需要暂停恢复重置旋转状态
 */
public class RotateImageView extends BaseImageView {

    public int direction;
    public int durationMs = 10000;
    public ObjectAnimator animator;
    /**
     * True only while the animator is paused by onDetachedFromWindow.
     */
    public boolean pausedOnDetach;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateImageView);
        durationMs = typedArray.getInteger(R.styleable.RotateImageView_rotate_duration, durationMs);
        direction = typedArray.getInt(R.styleable.RotateImageView_rotate_direction, 0);
        typedArray.recycle();
        // Rotation runs from 0 to 360 or -360 degrees. With RESTART, each repeat jumps from the
        // end value back to 0, which is the same angle, so the turn looks continuous.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, direction == 0 ? 360 : -360);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        startRotation();
    }

    /**
     * 暂停
     */
    public void pauseRotation() {
        // Clearing the flag stops the next attach from resuming a pause the caller asked for.
        pausedOnDetach = false;
        animator.pause();
    }

    /**
     * 重置
     */
    public void resetRotation() {
        // Moves the animator to its start value of 0 degrees without changing whether it is
        // running or paused.
        animator.setCurrentPlayTime(0);
    }

    /**
     * 恢复
     */
    public void resumeRotation() {
        animator.resume();
    }

    /**
     * 开始
     */
    public void startRotation() {
        animator.start();
    }

    /**
     * 结束
     */
    public void stopRotation() {
        animator.end();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Goes on only with a turn that detaching paused, not one the caller paused.
        if (pausedOnDetach) {
            pausedOnDetach = false;
            animator.resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Off the window the turn takes no frames; it goes on when the view is attached again.
        if (animator.isStarted() && !animator.isPaused()) {
            pausedOnDetach = true;
            animator.pause();
        }
    }
}
