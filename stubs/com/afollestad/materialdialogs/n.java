// Stand-in for the dialog library's button callback class.
package com.afollestad.materialdialogs;

public abstract class n {

    public void onPositive(h dialog) {
    }
}
