// Stand-in for the dialog library's builder, building a framework AlertDialog. A button with
// empty text is hidden by the AlertDialog itself.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

public class m {

    private final Context context;
    private CharSequence title;
    private CharSequence content;
    private int customView;
    private boolean wrapInScroll;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private int positiveColor;
    private int negativeColor;
    private v onPositive;
    private v onNegative;
    private n callback;

    public m(Context context) {
        this.context = context;
    }

    // Title.
    public m a(int title) {
        this.title = context.getText(title);
        return this;
    }

    // Content.
    public m b(CharSequence content) {
        this.content = content;
        return this;
    }

    public m d(int content) {
        return b(context.getText(content));
    }

    // Custom view.
    public m a(int layout, boolean wrapInScroll) {
        this.customView = layout;
        this.wrapInScroll = wrapInScroll;
        return this;
    }

    // Positive text and its colour.
    public m i(int text) {
        positiveText = context.getText(text);
        return this;
    }

    public m h(int color) {
        positiveColor = color;
        return this;
    }

    // Negative text and its colour.
    public m f(int text) {
        negativeText = context.getText(text);
        return this;
    }

    public m g(int color) {
        negativeColor = color;
        return this;
    }

    public m b(v onPositive) {
        this.onPositive = onPositive;
        return this;
    }

    public m a(v onNegative) {
        this.onNegative = onNegative;
        return this;
    }

    public m a(n callback) {
        this.callback = callback;
        return this;
    }

    // Builds the dialog, created so that its views can be looked up before it is shown.
    public h b() {
        final h dialog = new h(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        if (customView != 0) {
            View view = LayoutInflater.from(dialog.getContext()).inflate(customView, null);
            if (wrapInScroll) {
                ScrollView scrollView = new ScrollView(dialog.getContext());
                scrollView.addView(view);
                view = scrollView;
            }
            dialog.setView(view);
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (onPositive != null) {
                        onPositive.onClick(dialog, c_2.POSITIVE);
                    }
                    if (callback != null) {
                        callback.onPositive(dialog);
                    }
                } else if (onNegative != null) {
                    onNegative.onClick(dialog, c_2.NEGATIVE);
                }
            }
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, listener);
        dialog.create();
        if (positiveColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(positiveColor));
        }
        if (negativeColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(negativeColor));
        }
        return dialog;
    }

    // Builds and shows the dialog.
    public h c() {
        h dialog = b();
        dialog.show();
        return dialog;
    }
}
