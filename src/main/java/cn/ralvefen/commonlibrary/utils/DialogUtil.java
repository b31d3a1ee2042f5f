package cn.ralvefen.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public class DialogUtil {

    /**
     * Called after setContentView: the dialog's window fills the screen's width and/or height,
     * otherwise it wraps its content.
     */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
