/*
 * Lets the user file a claim for a game record, identified by the hid and roomId intent extras,
 * choosing one or more causes by check box. onCreate decides which video to offer: the video extra
 * if present, or else a local recording found through ScreenRecordManager, which is then marked
 * local. On submit the chosen causes become a comma-separated code string. A local recording is
 * uploaded first, and reallyApply then sends the claim. A successful claim shows the server's
 * message and closes the screen.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.record.ScreenRecordManager;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import java.io.File;

public class ApplyActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.machine_error)
    CheckBox mMachineError;
    @BindView(R.id.Picture_frames)
    CheckBox mPictureFrames;
    @BindView(R.id.break_off)
    CheckBox mBreakOff;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.play_video)
    ImageView mPlayVideo;
    @BindView(R.id.tvHasVIdeo)
    TextView tvHasVideo;

    // 是否是本地的视频
    boolean islocalVideo = false;
    /**
     * hid and roomId come from the intent and identify both the local recording and the claim.
     */
    String hid = null;
    String roomId = null;
    String video =null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        Intent intent = getIntent();
        GlideUtil.loadCircleImg(this, intent.getStringExtra("img"), mImg);
        video = getIntent().getStringExtra("video");
        hid = intent.getStringExtra("hid");
          roomId = intent.getStringExtra("roomId");

        // Becomes true below only when there is no video extra and the recording file exists on
        // disk.
        islocalVideo = false;
        // 本地视频
        if (TextUtils.isEmpty(video)) {
            File recordFile = ScreenRecordManager.getInstance().getRecordFile(roomId, hid);
            if (recordFile != null && recordFile.exists()) {
                islocalVideo = true;
                video = recordFile.getAbsolutePath();
            }

        }
        if (!TextUtils.isEmpty(video)) {
            mPlayVideo.setVisibility(View.VISIBLE);

            // Final copies are captured so the click plays the path and local flag resolved here.
            final boolean finalIslocalVideo = islocalVideo;
            final String finalVideo = video;
            mPlayVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(PlayVodActivity.newIntent(ApplyActivity.this, finalVideo, finalIslocalVideo));
                }
            });
            // A local recording is labelled as waiting for upload, and a remote one as the user's
            // video.
            if (islocalVideo) {
                tvHasVideo.setText(R.string.video_wait_upload);
            } else {
                tvHasVideo.setText(R.string.my_video);
            }
        } else {
            mPlayVideo.setVisibility(View.GONE);
            tvHasVideo.setText(R.string.text48);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply;
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // At least one cause must be checked. This keeps the builder below non-empty, which the
        // trailing-comma strip needs.
        if (!mBreakOff.isChecked() && !mPictureFrames.isChecked() && !mMachineError.isChecked()) {
            showToast(getString(R.string.text57));
            return;
        }
        // Codes are appended in a fixed order whatever the order of checking: break off is 1,
        // picture frames 2, machine error 3.
        StringBuilder stringBuilder = new StringBuilder();
        if (mBreakOff.isChecked()) {
            stringBuilder.append("1,");
        }
        if (mPictureFrames.isChecked()) {
            stringBuilder.append("2,");
        }
        if (mMachineError.isChecked()) {
            stringBuilder.append("3,");
        }
        String substring = stringBuilder.toString();
        // Drops the trailing comma; for example, checking break off and machine error gives "1,3,"
        // and then "1,3".
        final String cause = substring.substring(0, substring.length() - 1);

        if (this.islocalVideo) {
            // The file is looked up again here. If it is null, the claim is sent without an
            // upload.
            File recordFile = ScreenRecordManager.getInstance().getRecordFile(roomId, hid);
            if (recordFile != null) {
                showWaitingDialog(R.string.data_uploading, false);
                // 先上传视频，再发起理赔申请
                CommonProto.get().room_video_uploadSync(roomId, hid, recordFile, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean testBean) {
                        showWaitingDialog(R.string.data_uploading, true);
                        reallyApply(cause);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showWaitingDialog(R.string.data_uploading, true);
                        // 即使上传失败了，还是继续申请理赔
                        reallyApply(cause);
                    }
                });
            } else {
                reallyApply(cause);
            }

        } else {
            reallyApply(cause);
        }
    }

    private void reallyApply(String cause) {
        // The claim carries only hid and the cause codes. On failure the screen stays open and
        // shows the error.
        MineNetWorkHttp.get().gamerecordapply(hid, cause, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean testBean) {
                showToast(testBean.msg);
                finish();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());

            }
        });
    }
}
