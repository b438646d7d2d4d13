/*
 * Holds the screen enum. MainActivity uses each constant's ordinal as an array index and its name
 * as a button tag.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

public class BaseConstants {

    /**
     * The screens of MainActivity, in the order of its fragments.
     */
    public enum fragmentType {
        MAIN_FRAGMENT, WALLPAPERS_FRAGMENT, STICKERS_LIST_FRAGMENT, STICKER_DETAIL_FRAGMENT,
        TOP_THEMES_LIST_FRAGMENT
    }
}
