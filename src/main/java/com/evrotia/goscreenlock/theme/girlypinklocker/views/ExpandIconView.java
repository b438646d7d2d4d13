/*
 * An image view that starts on the down arrow and flips arrows on each switchState call. The state
 * lives only in the field, so a recreated view starts closed again.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.girlypinklocker.R;

/**
 * An arrow that points down while its section is closed and up while it is open.
 */
public class ExpandIconView extends ImageView {

    private boolean expanded;

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.arrow_down);
    }

    public void switchState() {
        expanded = !expanded;
        setImageResource(expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
    }
}
