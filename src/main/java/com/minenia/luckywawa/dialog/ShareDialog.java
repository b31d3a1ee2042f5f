/*
 * Shows a sharing dialog that builds an invite picture and sends it to WeChat, QQ or QZone, or
 * opens a face-to-face invite page. The constructor binds the visible buttons and inflates a
 * second layout that is never attached, holding avatar, name, text, invite code and QR code. It
 * fills that layout from a share-info request whose images are downloaded on a background thread.
 * On a share click, createBitmap lays the hidden layout out at screen size and draws it into a
 * bitmap, which wxShare or a Umeng ShareAction sends. WeChat sending relies on isWeiXinAppInstall
 * having created the shared API object first.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.home.CommonProto;
import com.minenia.luckywawa.Constants;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.FullScreenWebActivity;
import com.minenia.luckywawa.bean.InviteUrlBean;
import com.minenia.luckywawa.bean.ShareInfoBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.qq.tencent.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ShareDialog extends Dialog {
    /**
     * Used as the context for inflation, system services, UI-thread updates, starting the web page
     * and the share actions.
     */
    private Activity activity;

    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.wechat_share_tv)
    CETextView wechat_share_tv;
    @BindView(R.id.wechat_people_share_tv)
    CETextView wechat_people_share_tv;
    @BindView(R.id.wechat_circle_share_tv)
    CETextView wechat_circle_share_tv;
    @BindView(R.id.qq_share_tv)
    CETextView qq_share_tv;
    @BindView(R.id.qzone_share_tv)
    CETextView qzone_share_tv;
    @BindView(R.id.face_share_tv)
    CETextView face_share_tv;

    /**
     * These views belong to the hidden share layout, not to the dialog's own content, so
     * ButterKnife does not bind them.
     */
    private CircleImageView avatar;
    private TextView name;
    private TextView info;
    private TextView invite_code;
    private ImageView invite_code_img;

    /**
     * Root of the hidden share layout; createBitmap measures and draws it each time a share runs.
     */
    private View view;
    private Tencent mTencent;

    public ShareDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.share_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);

        initView();
        initData();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.activity);
    }

    // Off-screen layout that is rendered into the shared image
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is never shown; it must be measured and laid out by hand
        // before drawing, which createBitmap does.
        view = inflater.inflate(R.layout.share_view_layout, null);
        avatar = view.findViewById(R.id.avatar);
        name = view.findViewById(R.id.name);
        info = view.findViewById(R.id.info);
        invite_code = view.findViewById(R.id.invite_code);
        invite_code_img = view.findViewById(R.id.invite_code_img);
    }


    /**
     * Blocks on the network, so initData calls it from a worker thread. Returns null for any
     * status other than 200, for any exception, or when BitmapFactory cannot decode the body. The
     * finally block shuts down the client's connections on every path, including the early null
     * return.
     */
    public Bitmap getImageBitmap(String url) {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        try {
            final HttpResponse response = httpclient.execute(get);
            int statusCode = response.getStatusLine().getStatusCode();
            if (HttpStatus.SC_OK != statusCode) {
                return null;
            }
            InputStream content = response.getEntity().getContent();
            return BitmapFactory.decodeStream(content);
        } catch (Exception e) {
            return null;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    private void initData() {
        // The request starts from the constructor, so the text and images may arrive after the
        // dialog is shown; a share clicked before then renders the layout's default content.
        CommonProto.get().getShareInfo(new HttpProtocol.Callback<ShareInfoBean>() {


            @Override
            public void onSuccess(ShareInfoBean shareInfoBean) {

                final ShareInfoBean.DataBean data = shareInfoBean.getData();
                name.setText(data.getUser_nicename());
                info.setText(data.getTitle1());

                // Example: a code of ABC123 is shown as 邀请码：ABC123, the prefix meaning invite
                // code.
                invite_code.setText("邀请码：" + data.getCode());
                // Both downloads run one after the other on this thread because each call blocks;
                // a null result from either clears that image view.
                new Thread() {
                    @Override
                    public void run() {
                        final Bitmap qrcodeBitmap = getImageBitmap(data.getQrcode_img());
                        final Bitmap avatarBitmap = getImageBitmap(data.getAvatar());
                        // Views are set on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                invite_code_img.setImageBitmap(qrcodeBitmap);
                                avatar.setImageBitmap(avatarBitmap);
                            }
                        });
                    }
                }.start();


            }

            // On failure the hidden layout keeps its default content and nothing is shown to the
            // user.
            @Override
            public void onFailed(int code, ErrorMsgException error) {

            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.qzone_share_tv, R.id.btn_close, R.id.qq_share_tv, R.id.wechat_share_tv, R.id.wechat_circle_share_tv, R.id.wechat_people_share_tv, R.id.face_share_tv})
    public void onViewClicked(View view) {
        // Every branch dismisses the dialog. The WeChat cases dismiss even when WeChat is missing,
        // after the install check has shown its toast.
        switch (view.getId()) {
            case R.id.wechat_share_tv:
            // Both chat buttons share one branch and send to the same scene.
            case R.id.wechat_people_share_tv:
                if (isWeiXinAppInstall()) {
                    // Scene 0 sends the picture to a WeChat chat, and scene 1 below posts it to
                    // Moments, following the SendMessageToWX.Req scene constants.
                    wxShare(0);
                }
                dismiss();
                break;
            case R.id.wechat_circle_share_tv:
                if (isWeiXinAppInstall()) {
                    wxShare(1);
                }
                dismiss();
                break;
            case R.id.qq_share_tv:
                dismiss();
                // The picture is drawn after dismiss; the hidden layout is not part of the dialog
                // window, so dismissing does not affect the drawing.
                UMImage image = new UMImage(activity, createBitmap(this.view));
                // The launcher icon becomes the thumbnail, encoded as PNG through UMPngImage.
                image.setThumb(new UMPngImage(activity, R.mipmap.ic_launcher));
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("")
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();

                break;
            // Same flow as the QQ branch, targeting QZone instead.
            case R.id.qzone_share_tv:
                dismiss();
                UMImage imagec = new UMImage(activity, createBitmap(this.view));
                imagec.setThumb(new UMPngImage(activity, R.mipmap.ic_launcher));
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withText("")
                        .withMedia(imagec)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
                break;
            case R.id.btn_close:
                dismiss();
                break;

            case R.id.face_share_tv:
                // The URL request is asynchronous, so dismiss runs first and the web page opens
                // later from the callback, through the activity rather than the dismissed dialog.
                getInviteUrl();
                dismiss();
                break;
        }
    }

    private void getInviteUrl() {
                CommonProto.get().getInviteUrl(new HttpProtocol.Callback<InviteUrlBean>() {
                    @Override
                    public void onSuccess(InviteUrlBean inviteUrlBean) {
                        // Opens the returned URL full screen with the title 面对面邀请, meaning
                        // face-to-face invite; a failed request opens nothing.
                        FullScreenWebActivity.browse(activity, inviteUrlBean.getData().getUrl(), "面对面邀请");
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException error) {

                    }
                });
    }

    /**
     * Sets the inherited compressFormat after the super constructor so the thumbnail is encoded as
     * PNG.
     */
    private class UMPngImage extends UMImage {
        private UMPngImage(Context context, int resId) {
            super(context, resId);
            compressFormat = Bitmap.CompressFormat.PNG;
        }
    }

    /**
     * Created lazily by isWeiXinAppInstall. wxShare uses it without a null check, so that check
     * must run first, as onViewClicked does.
     */
    private IWXAPI wxapi;

    /**
     * Returns true only when WeChat is installed; otherwise it shows a toast asking the user to
     * install WeChat before sharing and returns false.
     */
    public boolean isWeiXinAppInstall() {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(this.getContext(), Constants.WECHAT_SHARE_APP_ID);
        }
        if (wxapi.isWXAppInstalled()) {
            return true;
        } else {
            Toast.makeText(this.getContext(), "请安装微信后再分享", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    // Measures and lays out the view at screen size, then draws it into a bitmap
    private Bitmap createBitmap(View v) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // EXACTLY specs force the view to the full display size whatever its own layout params
        // say. Example: on a 1080 by 1920 display the ARGB_8888 bitmap takes 1080 × 1920 × 4 =
        // 8,294,400 bytes.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);


        // layout must follow measure so getWidth and getHeight below return the measured size;
        // without it they stay 0 and Bitmap.createBitmap rejects a zero size.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        v.draw(c);

        return b;
    }

    /**
     * flag becomes the request scene, 0 for a chat and 1 for Moments as chosen in onViewClicked.
     */
    private void wxShare(int flag) {
        Bitmap bitmap = createBitmap(view);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The 120 by 120 thumbnail must be scaled before the recycle on the next line, since a
        // recycled bitmap can no longer be read.
        Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        // bmpToByteArray also recycles the thumbnail once it has been encoded, because needRecycle
        // is true.
        msg.thumbData = bmpToByteArray(tempBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example: if the clock reads 12345 milliseconds the transaction is img12345, giving each
        // request a distinct tag.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag;

        wxapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields the millisecond count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * bmp转byte
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes as PNG, where the quality value 100 is ignored because PNG is lossless. The
        // bitmap is recycled only after compress has read it and only when needRecycle is true, so
        // the caller must not use it afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface SuccessDialogListener {
        public void onClickPlayAgain(RefreshTimeDialog refreshTimeDialog);

        public void onClickShare(RefreshTimeDialog refreshTimeDialog);

        public void onClickBook();
    }
}
