// Stand-in for the dialog library's button names.
package com.afollestad.materialdialogs;

public enum c_2 {
    POSITIVE, NEGATIVE
}
