// Replacement for ImagePicker (com.lzy.imagepicker) for this app: the picker's settings (crop size and shape) and the result codes and extras it answers with.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    /** Result code of a pick; the extra EXTRA_RESULT_ITEMS holds an ArrayList of ImageItem. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker sInstance;

    private int mFocusWidth = 800;
    private int mFocusHeight = 800;
    private boolean mSaveRectangle = true;
    private CropImageView.Style mStyle = CropImageView.Style.RECTANGLE;

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    /** Width in pixels of the cropped image. */
    public void setFocusWidth(int focusWidth) {
        mFocusWidth = focusWidth;
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        mFocusHeight = focusHeight;
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    /** This replacement picks one image at a time, which is what the app asks for (false). */
    public void setMultiMode(boolean multiMode) {
    }

    /** With the circle style, false saves the circle alone (transparent corners), true the square. */
    public void setSaveRectangle(boolean saveRectangle) {
        mSaveRectangle = saveRectangle;
    }

    public boolean isSaveRectangle() {
        return mSaveRectangle;
    }

    public void setStyle(CropImageView.Style style) {
        mStyle = style;
    }

    public CropImageView.Style getStyle() {
        return mStyle;
    }
}
