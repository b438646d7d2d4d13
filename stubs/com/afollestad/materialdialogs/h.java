// Stand-in for the dialog library's dialog: a framework AlertDialog in a dark theme.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class h extends AlertDialog {

    h(Context context) {
        super(context, android.R.style.Theme_Material_Dialog_Alert);
    }
}
