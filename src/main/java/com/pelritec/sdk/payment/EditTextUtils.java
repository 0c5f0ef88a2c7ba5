/*
 * Reads an EditText's current text as a String, with an option to trim surrounding whitespace.
 */
package com.pelritec.sdk.payment;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    public static String getTrimmedText(EditText editText) {
        return getText(editText).trim();
    }
}
