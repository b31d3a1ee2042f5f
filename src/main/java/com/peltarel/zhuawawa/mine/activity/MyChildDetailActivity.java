/*
 * Shows the details of one of the user's won items, identified by a "w_id" string that the
 * launching intent carries. launch builds that intent, and onCreate sets up the title bar and
 * calls initData. initData requests the detail from MineNetWorkHttp. On success it fills the bound
 * views with the image, name, source label, time, count, id, an optional replay button,
 * highlighted caution text and a status label. On failure it only shows a toast.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.MyChildDetailBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

/**
 * 文件描述 我的娃娃详情
 */

public class MyChildDetailActivity extends BaseActivity {


  @BindView(com.minenia.luckywawa.R.id.titleBar) TitleBar mTitleBar;
  @BindView(R.id.childImg) ImageView mChildImg;
  @BindView(R.id.childName) TextView mChildName;
  @BindView(R.id.time) TextView mTime;
  @BindView(R.id.ic_play) ImageView mVideoPlay;
  @BindView(R.id.getGame) TextView mGetGame;
  @BindView(R.id.num) TextView mNum;
  @BindView(R.id.number) TextView mNumber;
  @BindView(R.id.status) TextView mStatus;
  @BindView(R.id.auto_exchange) TextView mAutoExchange;

  /**
   * Stores wid under "w_id", the same key initData reads back.
   */
  public static void launch(Context content, String wid) {
    Intent intent = new Intent(content, MyChildDetailActivity.class);
    intent.putExtra("w_id", wid);
    content.startActivity(intent);
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_my_child_detail;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mTitleBar.leftExit(this);

    initData();
  }

  private void initData() {
    // A missing extra gives null, which is passed straight to the request.
    String w_id = getIntent().getStringExtra("w_id");
    MineNetWorkHttp.get().getChildDetailNew(w_id, new HttpProtocol.Callback<MyChildDetailBean>() {
      @Override public void onSuccess(final MyChildDetailBean Bean) {
        GlideUtil.loadCircleImg(getActivity(), Bean.data.gifticon, mChildImg);
        mChildName.setText(Bean.data.giftname);

        // Precedence is fromsource "1", then is_receive "1", then is_charged "1", then the default
        // text. Comparing with "1".equals lets null fields fall through without throwing.
        if ("1".equals(Bean.data.fromsource)) {
          mGetGame.setText("签到抽奖");
        } else if ("1".equals(Bean.data.is_receive)) {
          mGetGame.setText(R.string.wawa_detail_txt_3);
        } else if ("1".equals(Bean.data.is_charged)) {
          mGetGame.setText(R.string.wawa_detail_txt_2);
        } else {
          mGetGame.setText(R.string.wawa_detail_txt_1);
        }

        mTime.setText(formartTime(Bean.data.ctime));
        // nums is converted to a String first, because setText with an int would treat it as a
        // string resource id.
        mNum.setText(String.valueOf(Bean.data.nums));
        mNumber.setText(Bean.data.id);

        // The replay button is hidden when video is null or "无". Otherwise tapping it opens
        // PlayVodActivity with that video value.
        if (Bean.data.video == null || "无".equals(Bean.data.video)) {
          mVideoPlay.setVisibility(View.GONE);
        } else {
          mVideoPlay.setVisibility(View.VISIBLE);
          mVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              startActivity(PlayVodActivity.newIntent(v.getContext(), Bean.data.video, false));
            }
          });
        }

        if (Bean.data.caution != null) {
          // Only text before the first "天" turns red. For a caution of "15天...", i is 2 and
          // characters 0 to 1 ("15") get the red span. When "天" is missing or comes first, i is at
          // most 0 and the text is shown unstyled.
          int i = Bean.data.caution.indexOf("天");
          if (i > 0) {
            SpannableString styleLight = new SpannableString(Bean.data.caution);
            int color = ContextCompat.getColor(getActivity(), R.color.color_red);
            styleLight.setSpan(new ForegroundColorSpan(color), 0, i,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAutoExchange.setText(styleLight);
          } else {
            mAutoExchange.setText(Bean.data.caution);
          }
        }

        // Only statuses "0", "1", "2", "3" and "5" set text, and any other value leaves mStatus
        // unchanged. Switching on a null String throws NullPointerException.
        switch (Bean.data.status) {
          case "0":
            mStatus.setText(getString(R.string.tv_my_gift_3));
            break;
          case "1":
            mStatus.setText(getString(R.string.tv_my_gift_4));
            break;
          case "2":
            mStatus.setText(getString(R.string.tv_my_gift_5));
            break;
          case "3":
            mStatus.setText(getString(R.string.text14));
            break;
          case "5":
            mStatus.setText(getString(R.string.yishouhuo));
            break;
        }
      }

      // On failure the views keep their layout defaults, and only the error message is shown.
      @Override public void onFailed(int requestId, ErrorMsgException e) {
        showToast(e.getMessage());
      }
    });
  }
}
