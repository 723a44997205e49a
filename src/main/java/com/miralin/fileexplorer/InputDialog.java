/*
 * Text entry dialog that stays open until its NameValidator accepts what was typed.
 */
package com.miralin.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class InputDialog extends AlertDialog implements View.OnClickListener {
    /**
     * The span selected when the dialog is created runs from 0 to this index. It starts as the
     * full length of the default text and can be changed before the dialog is shown.
     */
    public int selectionEnd;
    private final EditText editText;
    private final NameValidator validator;

    public InputDialog(Context context, String title, String defaultText, NameValidator validator) {
        super(context);
        this.validator = validator;
        editText = new EditText(context);
        editText.setText(defaultText);
        selectionEnd = defaultText.length();
        setTitle(title);
        setView(editText);
        // Null listeners only create the buttons. onCreate then replaces the positive button's
        // click handling, so a tap no longer dismisses the dialog on its own.
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editText.setSelection(0, selectionEnd);
        // getButton returns a button only after super.onCreate has built the views, so this must
        // stay after that call.
        getButton(BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rejected name leaves the dialog open with the text in place, so the user can correct
        // it.
        if (validator.validate(editText.getText().toString())) {
            dismiss();
        }
    }
}
