/*
 * startRippleAnimation adds one ripple image centred in the layout and scales it about its own
 * centre. It grows from 1x to 4x over 3000 ms and repeats without end.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrotia.goscreenlock.theme.girlypinklocker.R;

/**
 * A layout with a repeating ripple behind its children.
 */
public class RippleBackground extends RelativeLayout {

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds another image with its own animation, and nothing here removes them.
     */
    public void startRippleAnimation() {
        ImageView ripple = new ImageView(getContext());
        ripple.setImageResource(R.drawable.ripple);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        // Index 0 puts the ripple first in drawing order, so the existing children draw over it.
        addView(ripple, 0, params);
        ScaleAnimation animation = new ScaleAnimation(1f, 4f, 1f, 4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        ripple.startAnimation(animation);
    }
}
