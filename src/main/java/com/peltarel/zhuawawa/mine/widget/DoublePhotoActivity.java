/*
 * Base activity that lets a subclass pick a photo through ImagePicker, compresses the result with
 * Luban, and hands both the picked items and the compressed files to the subclass through
 * getImageList. showSingleItem stores the crop shape and compression level, then shows a
 * two-option dialog. That dialog opens either the camera-first picker or the image grid, both with
 * the same 800x800 crop setup. onActivityResult sorts the returned items by request and result
 * code into single or multiple selections, and startZip compresses them. Empty results still reach
 * getImageList, as empty lists.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.dialog.ModifyHeaderDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

public abstract class DoublePhotoActivity extends BaseActivity {

    /**
     * Crop shape read by the dialog listener in showSingleItem. It is Rectangle until a caller
     * passes another value.
     */
    private int mShape = ShapeItem.Rectangle;
    private int mSingleItem = SingleItem.ItemOne;
    private int mMultipleItem = MultipleItem.ItemOne;

    /**
     * Receives the picked items, their compressed files (empty on failure or an empty pick), the
     * selection type from SelectItemType, and the compression level stored for that type.
     */
    public abstract void getImageList(List<ImageItem> imageItems, List<File> imageFiles, int selectItemType, int compressMultiple);

    /**
     * Value sets for the int parameters. Only Rectangle is compared in this class, and any other
     * shape value selects the circle crop.
     */
    protected interface ShapeItem {
        int Rectangle = 20;
        int Circular = 21;
    }

    protected interface SingleItem {
        int ItemOne = 0;
        int ItemTwo = 1;
        int ItemThree = 2;
        int ItemFour = 3;
        int ItemFive = 4;
    }

    protected interface MultipleItem {
        int ItemOne = 10;
        int ItemTwo = 11;
        int ItemThree = 12;
        int ItemFour = 13;
        int ItemFive = 14;
        int ItemSix = 3;

    }

    protected interface SelectItemType {
        int SingleItem = 120;
        int MultipleItem = 121;
    }

    /**
     * Collects multi-select results. Results for RESULT_LOAD_IMAGES are appended to it, while the
     * 1005 branch replaces the whole list.
     */
    ArrayList<ImageItem> imagesItems = new ArrayList<>();

    /**
     * 选择单张图片
     *
     * @param shape      裁剪形状
     * @param singleItem 展示的图片是第几级压缩
     */
    public void showSingleItem(int shape, int singleItem) {
        mShape = shape;
        mSingleItem = singleItem;
        show(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 differ only in the TAKE extra, and any other position does
                // nothing.
                switch (position) {
                    case 0:
                        // ImagePicker is a singleton, so these settings stay in force for any
                        // later picker launch until they are changed again.
                        ImagePicker.getInstance().setFocusWidth(800);
                        ImagePicker.getInstance().setFocusHeight(800);
                        ImagePicker.getInstance().setMultiMode(false);
                        // Rectangle keeps a rectangular crop. Any other shape uses the circle
                        // style and turns off rectangle saving.
                        if (mShape == ShapeItem.Rectangle) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }
                        Intent intent1 = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent1, DoublePhotoActivity.RESULT_LOAD_IMAGE);
                        break;
                    case 1:
                        ImagePicker.getInstance().setFocusWidth(800);
                        ImagePicker.getInstance().setFocusHeight(800);
                        ImagePicker.getInstance().setMultiMode(false);
                        if (mShape == ShapeItem.Rectangle) {
                            ImagePicker.getInstance().setSaveRectangle(true);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                        } else {
                            ImagePicker.getInstance().setSaveRectangle(false);
                            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                        }
                        Intent intent = new Intent(DoublePhotoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, DoublePhotoActivity.RESULT_LOAD_IMAGE);

                        break;
                }
            }

        });
    }

    /**
     * Request codes that tell single picks apart from appended multi picks in onActivityResult.
     */
    private final static int RESULT_LOAD_IMAGE = 100;
    private final static int RESULT_LOAD_IMAGES = 110;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result code and 1005 are handled, and any other result code is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == RESULT_LOAD_IMAGE) {//选择单张
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    startZip(images, SelectItemType.SingleItem, mSingleItem);
                } else {
                    // An empty single pick is reported with the multiple type and level, the same
                    // as the failure path in startZip.
                    startZip(new ArrayList<ImageItem>(), SelectItemType.MultipleItem, mMultipleItem);
                }
            } else if (data != null && requestCode == RESULT_LOAD_IMAGES) {//选择多张
                LogPlus.e(" 前 多选返回 imagesItems = " + imagesItems.size());
                // Appends rather than replaces, so repeated multi picks make the list grow.
                imagesItems.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS));
                LogPlus.e(" 后 多选返回 imagesItems = " + imagesItems.size());
                if (imagesItems != null && imagesItems.size() > 0) {
                    startZip(imagesItems, SelectItemType.MultipleItem, mMultipleItem);
                } else {
                    startZip(new ArrayList<ImageItem>(), SelectItemType.MultipleItem, mMultipleItem);
                }
            }
        } else if (resultCode == 1005) {//代表多选返回的结果
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                imagesItems = images;
                if (images != null && images.size() > 0) {
                    startZip(images, SelectItemType.MultipleItem, mMultipleItem);
                } else {
                    startZip(new ArrayList<ImageItem>(), SelectItemType.MultipleItem, mMultipleItem);
                }
            }
        }

    }

    /**
     * 显示选择
     *
     * @param imageListener adapter点击事件
     */
    private void show(AdapterView.OnItemClickListener imageListener) {
        ModifyHeaderDialog dialog = new ModifyHeaderDialog(this);
        dialog.setListener(imageListener);
        // The dialog is not shown once the activity is finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * 压缩图片，最大200KB
     */
    private void startZip(final ArrayList<ImageItem> stringList, final int selectItemType, final int compressMultiple) {
        // Each item's path becomes a File for Luban, and the item list itself is passed back
        // unchanged next to the compressed files.
        List<File> upload = new ArrayList<>();
        for (ImageItem imageItem : stringList) {
            upload.add(new File(imageItem.path));
        }
        if (upload.size() > 0) {
            // Compression runs asynchronously, so getImageList is called from the listener rather
            // than before startZip returns.
            Luban.compress(this, upload)
                    .putGear(4)
                    .setMaxSize(200)
                    .launch(new OnMultiCompressListener() {
                        @Override
                        public void onStart() {
                            LogPlus.e("图片开始压缩");

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPlus.e("图片压缩失败");
                            // Like an empty pick: empty lists with the multiple type.
                            getImageList(new ArrayList<ImageItem>(), new ArrayList<File>(), SelectItemType.MultipleItem, mMultipleItem);

                        }

                        @Override
                        public void onSuccess(List<File> fileList) {

                            LogPlus.e("图片压缩成功");

                            // Passes the original items, type and level through together with
                            // Luban's output files.
                            getImageList(stringList, fileList, selectItemType, compressMultiple);

                        }
                    });
        } else {
            // With nothing to compress, the subclass is told at once with empty lists, keeping the
            // caller's type and level.
            getImageList(new ArrayList<ImageItem>(), new ArrayList<File>(), selectItemType, compressMultiple);
        }
    }


}
