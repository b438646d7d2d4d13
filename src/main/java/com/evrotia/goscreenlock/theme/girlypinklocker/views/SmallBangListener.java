/*
 * Callbacks that SmallBang fires when its burst animation starts and when it ends.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.views;

public interface SmallBangListener {

    void onAnimationStart();

    void onAnimationEnd();
}
