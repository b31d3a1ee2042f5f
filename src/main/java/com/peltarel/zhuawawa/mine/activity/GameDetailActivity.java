/*
 * Shows the details of one game record, fetched by the "hid" string passed in the intent. On
 * success, initData fills in the image, name, time, catch result and game number. It also wires
 * three actions: copy the number, apply for this record, and play its video. Playback uses the
 * remote video URL or, if there is none, a local screen recording found by room id and hid.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.TimeUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.GameRecordDetailBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.record.ScreenRecordManager;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import java.io.File;

public class GameDetailActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.take_type)
    TextView mTakeType;
    @BindView(R.id.game_number)
    TextView mGameNumber;
    @BindView(R.id.copy_number)
    TextView mCopyNumber;
    @BindView(R.id.play_video)
    ViewGroup mPlayVideo;
    @BindView(R.id.apply)
    Button mApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        String hid=getIntent().getStringExtra("hid");
        // The play button stays hidden, while still taking up its space, until the detail request
        // returns and initData decides whether it shows.
        mPlayVideo.setVisibility(View.INVISIBLE);
        MineNetWorkHttp.get().getgamerecorddetail(hid, new HttpProtocol.Callback<GameRecordDetailBean>() {
            @Override
            public void onSuccess(GameRecordDetailBean bean) {
                initData(bean);
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });
    }

    private void initData(final GameRecordDetailBean bean) {

        GlideUtil.loadCircleImg(this, bean.data.img, mImg);
        mName.setText(bean.data.name);
        mTime.setText(TimeUtil.formatSecond(bean.data.ctime));
        // Only the exact string "0" counts as a failed catch; any other value is shown as a
        // success, in the success colour.
        if (bean.data.success.equals("0")) {
            mTakeType.setText(getResources().getString(R.string.catch_fail));
            mTakeType.setTextColor(getResources().getColor(R.color.color_feaa2a));
        } else {
            mTakeType.setText(getResources().getString(R.string.catch_success));
            mTakeType.setTextColor(getResources().getColor(R.color.color_f41237));
        }

        mGameNumber.setText(bean.data.hid);
        // Copies the game number shown above to the clipboard.
        mCopyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.addClipboard(v.getContext(), bean.data.hid);
                showToast(R.string.copy_success);
            }
        });
        // The play button is shown only when the record has a remote video URL; otherwise it is
        // removed from the layout.
        if (!TextUtils.isEmpty(bean.data.video)) {
            mPlayVideo.setVisibility(View.VISIBLE);
        } else {
            mPlayVideo.setVisibility(View.GONE);
        }
        // Passes hid, img, video and room_id to ApplyActivity. It reads bean.data at tap time, so
        // it sees any change the play handler made.
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameDetailActivity.this, ApplyActivity.class);
                intent.putExtra("hid", bean.data.hid);
                intent.putExtra("img", bean.data.img);
                intent.putExtra("video", bean.data.video);
                intent.putExtra("roomId", bean.data.room_id);
                startActivity(intent);
            }
        });
        mPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canPlay stays true when a remote URL exists. Otherwise it depends on finding a
                // local recording for this room and hid.
                boolean canPlay = true;
                // Without a remote video, fall back to the local screen recording if one exists
                if (TextUtils.isEmpty(bean.data.video)) {
                    File file = ScreenRecordManager.getInstance().getRecordFile(bean.data.room_id, bean.data.hid);
                    if (file.exists()) {
                        // This writes the local path back into bean.data, so later taps, and the
                        // apply intent, use the file path with isLocalVideo set.
                        bean.data.video = file.getAbsolutePath();
                        bean.data.isLocalVideo = true;
                    } else {
                        canPlay = false;
                    }
                }
                if (canPlay) {
                    startActivity(PlayVodActivity.newIntent(GameDetailActivity.this, bean.data.video, bean.data.isLocalVideo));
                } else {
                    // Shown when there is neither a remote URL nor a local recording file.
                    showOneToast(R.string.text48);
                }
            }
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_game_detail;
    }
}
