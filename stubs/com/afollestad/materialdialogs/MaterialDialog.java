// Stand-in for the dialog library's dialog: a framework AlertDialog in a dark theme, with its builder
// and button callbacks. A button with empty text is hidden by the AlertDialog itself.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

/**
 * Extends the framework AlertDialog, while the library's MaterialDialog builds its own layout on a
 * plain Dialog base.
 */
public class MaterialDialog extends AlertDialog {

    MaterialDialog(Context context) {
        super(context, android.R.style.Theme_Material_Dialog_Alert);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private int customView;
        private boolean wrapInScroll;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveColor;
        private int negativeColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes only a resource id, while the library also accepts a CharSequence title.
         */
        public Builder title(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int content) {
            return content(context.getText(content));
        }

        public Builder customView(int layout, boolean wrapInScroll) {
            this.customView = layout;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        public Builder positiveText(int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder positiveColorRes(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeText(int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder negativeColorRes(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public Builder onNegative(SingleButtonCallback onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        // Builds the dialog, created so that its views can be looked up before it is shown.
        public MaterialDialog build() {
            final MaterialDialog dialog = new MaterialDialog(context);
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
                            onPositive.onClick(dialog, DialogAction.POSITIVE);
                        }
                        if (callback != null) {
                            callback.onPositive(dialog);
                        }
                    } else if (onNegative != null) {
                        onNegative.onClick(dialog, DialogAction.NEGATIVE);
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

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Only onPositive is kept. The library's ButtonCallback also has onNegative, onNeutral and
     * onAny.
     */
    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }
    }

    public interface SingleButtonCallback {

        void onClick(MaterialDialog dialog, DialogAction action);
    }
}
