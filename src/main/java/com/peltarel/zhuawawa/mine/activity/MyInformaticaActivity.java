/*
 * Shows and edits the user's profile: avatar, sex and nickname. onCreate loads the current values
 * through getInfo. Tapping a row opens a sex picker, the single-photo picker inherited from
 * DoublePhotoActivity, or a nickname input dialog. Each change is sent to the server, and the
 * screen updates only after success. The picked photo returns through getImageList, which uploads
 * the first file and shows it as the circular avatar. The name row responds, and shows its arrow,
 * only when MyConstants.isCanChangeName is true.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.lzy.imagepicker.bean.ImageItem;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.mine.bean.GetHeadingBean;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.DoublePhotoActivity;
import com.peltarel.zhuawawa.mine.widget.MyInformationDialog;

import java.io.File;
import java.util.List;

/**
 * 我的基本信息
 */
public class MyInformaticaActivity extends DoublePhotoActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.name)
    TextView mName;
    /**
     * Arrow hinting that the name is editable. INVISIBLE rather than GONE keeps its space in the
     * row.
     */
    @BindView(R.id.namearrow)
    ImageView imgNameArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        // The info request runs asynchronously; the labels keep their layout text until it
        // returns.
        getUserInfo();
        if (MyConstants.isCanChangeName) {
            imgNameArrow.setVisibility(View.VISIBLE);
        } else {
            imgNameArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        MineNetWorkHttp.get().getInfo(new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean bean) {
                GetInfoBean.DataBean data = bean.data;
                GlideUtil.loadCircleImg(MyInformaticaActivity.this, data.avatar, mImgHead);
                // Sex code "1" maps to the man label and "2" to the woman label; any other string
                // shows the fallback label.
                switch (data.sex) {
                    case "1":
                        mSex.setText(getString(R.string.man));
                        break;
                    case "2":
                        mSex.setText(getString(R.string.woman));
                        break;
                    default:
                        mSex.setText(getString(R.string.text64));
                        break;
                }

                mName.setText(data.user_nicename);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_information;
    }


    /**
     * One handler serves three rows, dispatched by view id.
     */
    @OnClick({R.id.head_item, R.id.sex_item, R.id.name_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_item:
                showSelectSex();
                break;

            case R.id.head_item:
                // Requests a single rectangular pick tagged ItemOne. getImageList checks the same
                // tags to recognize this result.
                showSingleItem(ShapeItem.Rectangle, SingleItem.ItemOne);
                break;
            case R.id.name_item:
                // 昵称只有在允许修改时才弹出输入框
                if (!MyConstants.isCanChangeName) {
                    return;
                }
                showDialog();
                break;
        }
    }

    /**
     * 选择性别对话框
     */

    private void showSelectSex() {
        // First item sends code 1 and the middle item sends code 2, the same codes getUserInfo
        // reads. The dialog closes on either outcome, and the label changes only on success.
        final MyInformationDialog dialog = new MyInformationDialog(this, 1002);
        dialog.show();
        dialog.setDialogOnListener(new MyInformationDialog.DialogOnListener() {
            @Override
            public void FirstItem() {
                MineNetWorkHttp.get().getSex(1, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        dialog.dismiss();
                        showToast(getString(R.string.setscuess));
                        mSex.setText(getString(R.string.man));
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void MiddleItem() {

                MineNetWorkHttp.get().getSex(2, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        dialog.dismiss();
                        showToast(getString(R.string.setscuess));
                        mSex.setText(getString(R.string.woman));
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        dialog.dismiss();
                        showToast(e.getMessage());

                    }
                });
            }
        });
    }

    /**
     * 输入对话框
     */

    public void showDialog() {
        // The dialog uses a custom layout with its own confirm button, so that button is wired by
        // hand rather than through AlertDialog buttons.
        View view = getLayoutInflater().inflate(R.layout.dialog_modify_information, null);
        final EditText inputText = view.findViewById(R.id.intput_et);
        Button btConfirm = view.findViewById(R.id.sure_bt);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.show();

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = inputText.getText().toString().trim();

                // Whitespace-only input trims to empty and is rejected with a toast, leaving the
                // dialog open for another try.
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.text79);
                    return;
                }
                // On success the server's message is toasted and the label shows the trimmed name.
                // On failure the dialog closes and the label keeps the old name.
                MineNetWorkHttp.get().getNickname(name, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        showToast(t.msg);
                        mName.setText(name);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void getImageList(List<ImageItem> images, List<File> file, int selectItemType, int compressMultiple) {
        // Only the single-image result tagged ItemOne is handled; other picks are ignored.
        // file.get(0) requires at least one file in the list.
        if (selectItemType == SelectItemType.SingleItem && compressMultiple == SingleItem.ItemOne) {
            final File file1 = file.get(0);

            // The waiting dialog is closed in both callbacks.
            showWaitingDialog(getString(R.string.wait), true);

            MineNetWorkHttp.get().getHeading(file1, new HttpProtocol.Callback<GetHeadingBean>() {
                @Override
                public void onSuccess(GetHeadingBean bean) {
                    dismissWaitingDialog();
                    showToast(getString(R.string.setscuess));
                    // The avatar is redrawn from the local file that was uploaded, not from
                    // anything in the response.
                    GlideUtil.loadCircleImg(MyInformaticaActivity.this, file1, mImgHead);
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                    dismissWaitingDialog();
                    showToast(e.getMessage());
                }
            });
        }
    }
}
