// Stand-in for the dialog library's button callback.
package com.afollestad.materialdialogs;

public interface v {

    void onClick(h dialog, c_2 action);
}
