/*
 * Shows a dialog with an optional title, a close button and a non-scrolling grid of icon-and-label
 * items built from a list of DialogGridData. The constructors only store the activity, listeners,
 * items and title. onCreate then sets the layout, window animation, width and position, and
 * initViews binds the title, close button and grid adapter. Tapping a grid item passes the click
 * to SelectDialogListener and then dismisses the dialog. Only the constructor that takes a cancel
 * listener but no title keeps the dialog open when the user touches outside it.
 */
package com.peltarel.zhuawawa.home.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.peltarel.zhuawawa.R;

import java.util.List;

public class SelectGridDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<DialogGridData> mName;
    private ImageView mTv_Title;
    private SelectDialogCancelListener mCancelListener;

    private int mFirstItemColor;

    private int mOtherItemColor;
    private boolean mUseCustomColor = false;
    private String mTitle;

    public SelectGridDialog(Activity context, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener, List<DialogGridData> name) {
        super(context, theme);
        this.mActivity = context;
        this.mListener = listener;
        this.mCancelListener = cancelListener;
        this.mName = name;
        setCanceledOnTouchOutside(false);
    }

    public SelectGridDialog(Activity context, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener, List<DialogGridData> name, String title) {
        super(context, theme);
        this.mActivity = context;
        this.mListener = listener;
        this.mCancelListener = cancelListener;
        this.mName = name;
        this.mTitle = title;
        setCanceledOnTouchOutside(true);
    }

    public SelectGridDialog(Activity context, int theme, SelectDialogListener listener, List<DialogGridData> name) {
        super(context, theme);
        this.mActivity = context;
        this.mListener = listener;
        this.mName = name;
        setCanceledOnTouchOutside(true);
    }

    public SelectGridDialog(Activity context, int theme, SelectDialogListener listener, List<DialogGridData> name, String title) {
        super(context, theme);
        this.mActivity = context;
        this.mListener = listener;
        this.mName = name;
        this.mTitle = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_select_share);
        DialogUtil.adjustDialogLayout(this, true, false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        // Full width with wrap_content height makes the dialog span the screen and be only as tall
        // as its content.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the window so the new width, height and offsets take
        // effect.
        onWindowAttributesChanged(wl);

        initViews();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Without a title, the dialog_title view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView textView = findViewById(R.id.dialog_title);
            textView.setText(mTitle);
        }
        // The close icon dismisses the dialog directly.
        findViewById(R.id.share_dialog_cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DialogAdapter adapter = new DialogAdapter(mName);
        NoScrollGridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss, so it gets the clicked view and position while
                // the dialog is still showing.
                mListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @SuppressLint("InflateParams")
    private class DialogAdapter extends BaseAdapter {
        private List<DialogGridData> mStrings;
        /**
         * This holder field is shared across getView calls and just points at the row being bound;
         * no state carries over between calls.
         */
        private Viewholder viewholder;
        private LayoutInflater layoutInflater;

        public DialogAdapter(List<DialogGridData> strings) {
            this.mStrings = strings;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return mStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only once and then reused. A recycled convertView already carries
            // its holder in its tag, so only the image and text need rebinding.
            if (convertView == null) {
                viewholder = new Viewholder();
                convertView = layoutInflater.inflate(R.layout.view_dialog_item_one, null);
                viewholder.imageView = convertView.findViewById(R.id.imageView);
                viewholder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }
            // getImg is used as a drawable resource id and getName as the label under it.
            viewholder.imageView.setImageResource(mStrings.get(position).getImg());
            viewholder.textView.setText(mStrings.get(position).getName());

            return convertView;
        }
    }

    /**
     * Keeps the two views of one grid row so a reused row skips findViewById.
     */
    public static class Viewholder {
        public ImageView imageView;
        public TextView textView;
    }

    /**
     * Receives the grid's own item-click arguments unchanged.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }

    public void setItemColor(int firstItemColor, int otherItemColor) {
        this.mFirstItemColor = firstItemColor;
        this.mOtherItemColor = otherItemColor;
        mUseCustomColor = true;
    }

}
