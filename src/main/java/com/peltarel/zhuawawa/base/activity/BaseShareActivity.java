/*
 * Adds a four-target share picker to activities. imgUrls and names are parallel arrays turned into
 * the datas grid items when the object is built. The shareDialog overloads bind a click handler
 * that opens a SelectGridDialog, while shareVideo and showShareDialog open it at once. A picked
 * position indexes datas, and shareItem maps that item's name to a SHARE_MEDIA target, checks the
 * client app is installed, and sends a link card titled with the app name with the launcher icon
 * as a PNG thumbnail. umShareListener logs the outcome, and onActivityResult forwards results to
 * UMShareAPI so the SDK can finish flows that return from another app.
 */
package com.peltarel.zhuawawa.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.share.ShareDialogAction;
import com.peltarel.zhuawawa.home.widget.DialogGridData;
import com.peltarel.zhuawawa.home.widget.SelectGridDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class BaseShareActivity extends BaseActivity implements ShareDialogAction {

    /**
     * Icons and labels are parallel arrays: index i of one pairs with index i of the other, and
     * shareItem matches on these labels, so reorder both together.
     */
    int[] imgUrls = {R.mipmap.ic_share_wechat, R.mipmap.ic_share_friend, R.mipmap.ic_share_qq, R.mipmap.ic_share_weibo};
    String[] names = {"微信", "朋友圈", "QQ", "新浪微博"};
    /**
     * Field initializers run in textual order, so this must stay below imgUrls and names; moved
     * above them, initData would read null arrays.
     */
    List<DialogGridData> datas = initData();
    private String titleString = ResUtil.getString(R.string.app_name);
    private String contentString = "想抓就多来";
    private String stringStr = "想抓就多来";
    private Random random = new Random();
    /**
     * shareItem(data, url) picks one of these at random for each share.
     */
    private String[] APP_SHARE_TEXT = {"好激动吖！我们一起去抓娃娃！", "跟我一起来抓娃娃，抓到包邮超轻松，还不快来？", "虐男友、哄女票的好玩法！快点给我抓个娃娃吧！"};
    private String VIDEO_SHARE_TEXT = "我太厉害了该怎么办！我又抓到1个娃娃！";

    private List<DialogGridData> initData() {
        List<DialogGridData> list = new ArrayList<>();
        for (int i = 0; i < imgUrls.length; i++) {
            list.add(new DialogGridData(imgUrls[i], names[i]));
        }
        return list;
    }

    /**
     * Chosen over the View overload when the argument is typed as ImageButton; each click builds a
     * fresh dialog.
     */
    public void shareDialog(ImageButton button, final String url) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGridDialog dialog = new SelectGridDialog(BaseShareActivity.this, R.style.MyDialog, new SelectGridDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        // pos indexes datas, the same list passed to the dialog, so the grid order
                        // and the list order must match.
                        DialogGridData data = datas.get(pos);
                        shareItem(data, url);

                    }
                }, datas);
                // Skipped when the activity is finishing, so no dialog is attached to a closing
                // window.
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * Same flow as the ImageButton overload, for any clickable view.
     */
    public void shareDialog(View view, final String url) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGridDialog dialog = new SelectGridDialog(BaseShareActivity.this, R.style.MyDialog, new SelectGridDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        DialogGridData data = datas.get(pos);
                        shareItem(data, url);
                    }
                }, datas);
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * contentString is passed only to the dialog; the shared text is still chosen at random by
     * shareItem.
     */
    public void shareDialog(View view, final String url, final String contentString) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectGridDialog dialog = new SelectGridDialog(BaseShareActivity.this, R.style.MyDialog, new SelectGridDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        DialogGridData data = datas.get(pos);
                        shareItem(data, url);

                    }
                }, datas, contentString);
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * Opens the picker at once rather than on a click, and always shares with VIDEO_SHARE_TEXT
     * instead of a random line.
     */
    public void shareVideo(final String videoUrl) {
        SelectGridDialog dialog = new SelectGridDialog(BaseShareActivity.this, R.style.MyDialog, new SelectGridDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                DialogGridData data = datas.get(pos);
                shareItem(data, videoUrl, VIDEO_SHARE_TEXT);
            }
        }, datas);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Implements ShareDialogAction by opening the picker immediately, sharing with random app
     * text.
     */
    @Override
    public void showShareDialog(final String url) {
        SelectGridDialog dialog = new SelectGridDialog(BaseShareActivity.this, R.style.MyDialog, new SelectGridDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogGridData data = datas.get(position);
                shareItem(data, url);
            }
        }, datas);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a grid dialog with the caller's listener and items, unless the activity is finishing.
     */
    private void show(SelectGridDialog.SelectDialogListener listener, List<DialogGridData> datas) {
        SelectGridDialog dialog = new SelectGridDialog(this, R.style.MyDialog, listener, datas);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void show(SelectGridDialog.SelectDialogListener listener, List<DialogGridData> datas, String shareContent) {
        SelectGridDialog dialog = new SelectGridDialog(this, R.style.MyDialog, listener, datas, shareContent);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    protected String getStrings(int id) {
        return getResources().getString(id);
    }

    /**
     * Draws an index from 0 to length-1; with three texts, nextInt(3) returning 1 shares the
     * second message.
     */
    protected void shareItem(DialogGridData data, String url) {
        shareItem(data, url, APP_SHARE_TEXT[random.nextInt(APP_SHARE_TEXT.length)]);
    }

    protected void shareItem(DialogGridData data, String url, String text) {
        // Targets are chosen by comparing the item's label with names; a label matching none of
        // the first three, including null, falls through to the SINA branch.
        if (names[0].equals(data.getName())) {
            // 微信
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请先安装微信");
                return;
            }
            // Every branch builds the same link card: app-name title, launcher icon thumbnail in
            // PNG, and text as both description and message body, with umShareListener as
            // callback.
            UMWeb web = new UMWeb(url);
            web.setTitle(titleString);
            web.setThumb(new UMPngImage(this, R.mipmap.ic_launcher));
            web.setDescription(text);
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withText(text)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } else if (names[1].equals(data.getName())) {
            // The WEIXIN_CIRCLE target is checked against the WEIXIN install, since both post
            // through that same client app.
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                showToast("请先安装微信");
                return;
            }

            UMWeb web = new UMWeb(url);
            web.setTitle(titleString);
            web.setThumb(new UMPngImage(this, R.mipmap.ic_launcher));
            web.setDescription(text);
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(text)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } else if (names[2].equals(data.getName())) {
            // QQ
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                showToast("请先安装QQ");
                return;
            }

            UMWeb web = new UMWeb(url);
            web.setTitle(titleString);
            web.setThumb(new UMPngImage(this, R.mipmap.ic_launcher));
            web.setDescription(text);
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withText(text)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } else {
            // 新浪微博
            if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                showToast("请先安装微博");
                return;
            }

            UMWeb web = new UMWeb(url);
            web.setTitle(titleString);
            web.setThumb(new UMPngImage(this, R.mipmap.ic_launcher));
            web.setDescription(text);
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withText(text)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    @Override
    protected void onStart() {
        // Calling super keeps BaseActivity's push-agent start and token upload on every start.
        super.onStart();
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to finish share or login flows that return from
        // another app; without it their callbacks may not run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 以PNG格式压缩的UMImage
     */
    private class UMPngImage extends UMImage {

        /**
         * compressFormat is set after super so it replaces the format the UMImage constructor
         * chose; PNG keeps the icon's transparency.
         */
        private UMPngImage(Context context, int resId) {
            super(context, resId);
            compressFormat = Bitmap.CompressFormat.PNG;
        }
    }

    /**
     * Shared by every shareItem branch; success, failure and cancel are only logged and never
     * shown to the user.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogPlus.e("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogPlus.e("分享失败啦", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogPlus.e("分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

}
