/*
 * Plays one video from a url or a local file path passed in the starting intent, with the
 * platform's media controller for seeking. newIntent packs the intent, onCreate reads it back and
 * starts playback at once, and onPause and onDestroy pause and release the player. An empty url
 * shows a toast and closes the screen before the player is set up, so mVideoView stays null and
 * both lifecycle methods check for that.
 */
package com.peltarel.zhuawawa.utils.vod;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;

/**
 * Plays a recorded video of a game: a url, or the path of a local recording.
 */
public class PlayVodActivity extends BaseActivity {
    /**
     * Keys shared by newIntent and onCreate; renaming one side alone makes onCreate read null or
     * false.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_IS_LOCAL = "is_local";

    private VideoView mVideoView;

    /**
     * @param isLocal whether videoUrl is the path of a local file rather than a url
     */
    public static Intent newIntent(Context context, String videoUrl, boolean isLocal) {
        Intent intent = new Intent(context, PlayVodActivity.class);
        intent.putExtra(EXTRA_URL, videoUrl);
        intent.putExtra(EXTRA_IS_LOCAL, isLocal);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_play_vod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without the extra the value counts as a remote url.
        boolean isLocal = getIntent().getBooleanExtra(EXTRA_IS_LOCAL, false);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null or empty url: finishing alone would still run the rest of onCreate, so the return
        // keeps the player from being created.
        if (TextUtils.isEmpty(url)) {
            showOneToast(R.string.text48);
            finish();
            return;
        }
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        // A local recording is opened by file path; anything else is parsed as a Uri, so a url
        // needs its scheme.
        if (isLocal) {
            mVideoView.setVideoPath(url);
        } else {
            mVideoView.setVideoURI(Uri.parse(url));
        }
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player's media resources go with the
        // screen.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
