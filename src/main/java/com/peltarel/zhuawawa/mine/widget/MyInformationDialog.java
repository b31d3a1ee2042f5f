package com.peltarel.zhuawawa.mine.widget;

import android.content.Context;
import android.view.View;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.dialog.AbsBottomDialog;

/**
 * Bottom chooser of the profile screen: a first and a middle item, then cancel. The type the
 * profile passes, 1002, is the sex chooser (男, 女), the only one the app opens. An item only
 * reports to the listener; the caller dismisses the dialog when its request answers.
 */
public class MyInformationDialog extends AbsBottomDialog implements View.OnClickListener {

    private DialogOnListener mListener;

    public MyInformationDialog(Context context, int type) {
        super(context);
        setContentView(R.layout.dialog_my_information);
        findViewById(R.id.first_item).setOnClickListener(this);
        findViewById(R.id.middle_item).setOnClickListener(this);
        findViewById(R.id.cancel_item).setOnClickListener(this);
    }

    public void setDialogOnListener(DialogOnListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_item) {
            dismiss();
        } else if (mListener != null) {
            if (v.getId() == R.id.first_item) {
                mListener.FirstItem();
            } else {
                mListener.MiddleItem();
            }
        }
    }

    public interface DialogOnListener {
        void FirstItem();

        void MiddleItem();
    }
}
