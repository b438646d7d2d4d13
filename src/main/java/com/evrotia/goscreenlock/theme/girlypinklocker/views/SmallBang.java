/*
 * A full-window overlay view that draws one fading, growing circle over a target view.
 * attach2Window adds it to the activity's decor view. bang then measures the target, runs a 500 ms
 * animator that updates progress and redraws, and notifies an optional listener at start and end.
 * onDraw turns progress into the circle's radius and alpha.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * An overlay on the activity's window that plays a short burst over a view.
 */
public class SmallBang extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SmallBangListener mListener;
    /**
     * progress runs from 0 to 1 during a bang, and 0 means nothing is drawn.
     */
    private float progress;
    private float centerX;
    private float centerY;
    private float radius;

    public SmallBang(Context context) {
        super(context);
        paint.setColor(Color.MAGENTA);
    }

    public static SmallBang attach2Window(Activity activity) {
        SmallBang smallBang = new SmallBang(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(smallBang,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setmListener(SmallBangListener listener) {
        mListener = listener;
    }

    public void bang(View view) {
        // The overlay fills the window, so window coordinates are its own.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        centerX = location[0] + view.getWidth() / 2f;
        centerY = location[1] + view.getHeight() / 2f;
        // The final radius is the target's longer side. For example, a 100 by 40 view grows a
        // circle of radius 100 around its centre.
        radius = Math.max(view.getWidth(), view.getHeight());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // The listener is read when each event fires, so one set after bang() still hears the end.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At progress 1 the alpha is already 0. Setting 0 here makes onDraw skip drawing
                // altogether until the next bang.
                progress = 0f;
                invalidate();
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0f) {
            // Alpha falls linearly as the circle grows. At progress 0.25 the alpha is (int) 191.25
            // = 191 and the radius is a quarter of the maximum.
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(centerX, centerY, radius * progress, paint);
        }
    }
}
