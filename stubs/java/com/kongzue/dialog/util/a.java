package com.kongzue.dialog.util;

import android.app.Dialog;

/**
 * Stand-in for Kongzue DialogV3's BaseDialog under its obfuscated name {@code a} (com.kongzue.dialog,
 * not served), with g() = doDismiss. A dialog built on it keeps the window it shows in
 * {@link #dialog}; g() closes that window if it is showing.
 */
public abstract class a extends BaseDialog {

    protected Dialog dialog;

    public void g() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
