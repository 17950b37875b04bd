package com.kongzue.dialog.util;

/**
 * Stand-in for Kongzue DialogV3's BaseDialog (com.kongzue.dialog, not served): the type the dialog
 * button listeners receive. The app reaches it under its unobfuscated name here and as {@link a}
 * elsewhere; both are this one dialog type.
 */
public abstract class BaseDialog {
}
