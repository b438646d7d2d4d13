// Stand-in for the dialog library's button names.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * The library also defines NEUTRAL.
     */
    POSITIVE, NEGATIVE
}
