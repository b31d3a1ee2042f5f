/*
 * Shows a message in a dialog with the WaitingDialog style and the dialog_waiting layout. Both
 * setMessage overloads return the dialog, so calls chain, as in
 * WaitingDialog.newDialog(context).setMessage(text).
 */
package cn.ralvefen.commonlibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.R;

/**
 * A spinner with a message, shown while something is being waited for.
 */
public class WaitingDialog extends Dialog {

    private final TextView mMessage;

    public WaitingDialog(Context context) {
        super(context, R.style.WaitingDialog);
        setContentView(R.layout.dialog_waiting);
        // Found after setContentView, since before it there is no view to find.
        mMessage = findViewById(R.id.waiting_message);
    }

    public static WaitingDialog newDialog(Context context) {
        return new WaitingDialog(context);
    }

    public WaitingDialog setMessage(int resId) {
        return setMessage(getContext().getString(resId));
    }

    public WaitingDialog setMessage(CharSequence message) {
        mMessage.setText(message);
        return this;
    }
}
