/*
 * Shows a dialog with a vertical list of refresh times loaded from the server. The constructor
 * sets the layout, adjusts it, binds the views and gives the RecyclerView a vertical
 * LinearLayoutManager before starting the request. When the response arrives, the list gets a
 * RefreshTimeListAdapter built from the returned refresh-time data. Several views are wired to
 * onViewClicked, but only the close and play-again buttons act: both dismiss the dialog.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.peltarel.zhuawawa.home.CommonProto;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.adapter.RefreshTimeListAdapter;
import com.minenia.luckywawa.bean.RefreshTimeListBean;

public class RefreshTimeDialog extends Dialog {

  @BindView(R.id.btn_close)
  ImageView mBtnClose;
  @BindView(R.id.layout_parent)
  LinearLayout mLayoutParent;
  @BindView(R.id.img_show)
  ImageView mImgShow;
  @BindView(R.id.tv_result)
  TextView mTvResult;
  @BindView(R.id.tv_my_code)
  TextView mTvMyCode;
  @BindView(R.id.btn_share)
  TextView mBtnShare;
  @BindView(R.id.btn_play_again)
  TextView mBtnPlayAgain;
  @BindView(R.id.refresh_time_rv)
  RecyclerView refresh_time_rv;

  private Activity activity ;
  public interface SuccessDialogListener {
    void onClickShare(RefreshTimeDialog dialog);

    void onClickBook();

    void onClickPlayAgain(RefreshTimeDialog dialog);

  }


  public RefreshTimeDialog(@NonNull Activity activity) {
    super(activity, R.style.TranslucentDialogStyle);
    this.activity = activity ;
    setContentView(R.layout.refresh_time_dialog);
    DialogUtil.adjustDialogLayout(this, true, true);
    ButterKnife.bind(this);
    // The layout manager is set before initData, so the list can lay out rows as soon as the
    // adapter arrives.
    refresh_time_rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    initData();
  }
  private void initData() {
    CommonProto.get().getRefreshTimeList( new HttpProtocol.Callback<RefreshTimeListBean>() {
      @Override
      public void onSuccess(RefreshTimeListBean bean) {
        // The adapter is set only here, so until the response comes the list is empty, and it
        // stays empty if the request fails.
        refresh_time_rv.setAdapter(new RefreshTimeListAdapter(activity,bean.getData().getRefresh_time()));
      }

      @Override
      public void onFailed(int code, ErrorMsgException e) {

      }
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  /**
   * Seven ids reach this method, but only btn_close and btn_play_again change anything. btn_share
   * and the other four ids are handled without any effect.
   */
  @OnClick({R.id.btn_close, R.id.img_show, R.id.tv_result, R.id.tv_my_code, R.id.btn_share, R.id.btn_play_again, R.id.layout_parent})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
       dismiss();
        break;
      // Share has no action, so tapping it leaves the dialog open.
      case R.id.btn_share:
        break;
      case R.id.btn_play_again:
        dismiss();
        break;
    }
  }


}
