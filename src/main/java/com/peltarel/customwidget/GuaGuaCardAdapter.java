/*
 * Lists scratch cards in a RecyclerView and acts on a tap by the card's type: a detail screen, a
 * web page, an app store review page, or a shared image card, with a phone-binding dialog first
 * when the card reports the account unbound. Binding a type "3" card also inflates an off-screen
 * share layout and fills it from a share-info request and two images downloaded on a background
 * thread. A later tap renders that layout to a screen-sized bitmap and sends it, with a thumbnail,
 * through the WeChat SDK. The view fields, the static click timestamp and the public start times
 * and ids carry state between binding, tapping and the host screen.
 */
package com.peltarel.customwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tellario.clickeffect.CERelativeLayout;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.bean.GuaGuaCardListBean;
import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.Constants;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.FullScreenWebActivity;
import com.minenia.luckywawa.activity.GuaGuaCardDetailActivity;
import com.minenia.luckywawa.bean.ShareInfoBean;
import com.minenia.luckywawa.dialog.BindMobileDialog;
import com.minenia.luckywawa.fragment.MakeMoneyFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GuaGuaCardAdapter extends RecyclerView.Adapter<GuaGuaCardAdapter.ViewHolderAuto> {
    /**
     * Taps closer together than this many milliseconds are ignored by isFastClick.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so a single timestamp throttles taps across every row and every adapter instance.
     */
    private static long lastClickTime;
    private CircleImageView avatar;
    private TextView info;
    private TextView invite_code;
    private ImageView invite_code_img;
    private final Activity mContext;
    private final DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Public timestamps, set just before the store chooser opens and just after the share request
     * is sent.
     */
    public long mAppCommentStartTime;
    public long mWeChatShareStartTime;
    private TextView name;
    /**
     * Off-screen share layout. initView replaces it and the other view fields on each bind of a
     * type "3" card, so wxShare renders whichever one was set last.
     */
    private View view;
    /**
     * Ids of the last tapped type "3" and type "4" cards, public for code outside this adapter;
     * ggk_id starts empty.
     */
    public String wechatShare_id;
    private IWXAPI wxapi;
    private final ArrayList<GuaGuaCardListBean.DataBean.GgkBean> mData = new ArrayList<>();
    public String ggk_id = "";

    /**
     * The Glide request builder is made once, with a placeholder and full disk caching, and reused
     * for every row.
     */
    public GuaGuaCardAdapter(Activity activity, ArrayList<GuaGuaCardListBean.DataBean.GgkBean> arrayList) {
        this.mContext = activity;
        this.mData.addAll(arrayList);
        this.mRequestBuilder = GlideUtil.getRequestManager(activity).fromString().placeholder(R.drawable.default_cover).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Replaces all rows at once. notifyDataSetChanged rebinds the visible rows, which for type "3"
     * cards reruns the share layout setup and request.
     */
    public void refreshData(ArrayList<GuaGuaCardListBean.DataBean.GgkBean> arrayList) {
        this.mData.clear();
        this.mData.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderAuto(LayoutInflater.from(this.mContext).inflate(R.layout.item_guagua_card_layout, parent, false));
    }

    /**
     * The timestamp is updated even when the tap counts as fast. Taps at 5000, 5600 and 6400 ms
     * are 600 and 800 ms apart, so the second and third are both rejected.
     */
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isFast = currentTimeMillis - lastClickTime < FAST_CLICK_DELAY_TIME;
        lastClickTime = currentTimeMillis;
        return isFast;
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        final GuaGuaCardListBean.DataBean.GgkBean ggkBean = this.mData.get(position);
        this.mRequestBuilder.load(ggkBean.getScratch_card_img()).into(holder.image_view_card);
        holder.item_guagua_card_info_tv.setText(ggkBean.getScratch_card_name() + " " + ggkBean.getId());
        final String scratch_card_type = ggkBean.getScratch_card_type();
        // Each bind of a type "3" card inflates a new share layout and starts a new request, so
        // scrolling such a card back into view repeats both.
        if ("3".equals(scratch_card_type)) {
            initView();
            initData();
        }
        // The label shows for types "1", "3" and "4" and is hidden for every other type.
        if ("1".equals(scratch_card_type) || "3".equals(scratch_card_type) || "4".equals(scratch_card_type)) {
            holder.item_guagua_card_tv.setVisibility(View.VISIBLE);
        } else {
            holder.item_guagua_card_tv.setVisibility(View.INVISIBLE);
        }
        // The title bar shows only for types outside "2" to "5", such as "1". Type "5" therefore
        // hides both the label and the title bar.
        if ("3".equals(scratch_card_type) || "4".equals(scratch_card_type) || "2".equals(scratch_card_type) || "5".equals(scratch_card_type)) {
            holder.title_rlt.setVisibility(View.INVISIBLE);
        } else {
            holder.title_rlt.setVisibility(View.VISIBLE);
        }
        holder.item_rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is only rebound when it returns to the screen, so this check applies to
                // every tap.
                if (GuaGuaCardAdapter.isFastClick()) {
                    return;
                }
                // An unbound account takes priority: the dialog opens whatever the card type.
                if ("0".equals(ggkBean.getBing_status())) {
                    new BindMobileDialog(GuaGuaCardAdapter.this.mContext).show();
                } else if ("1".equals(scratch_card_type)) {
                    Intent intent = new Intent(GuaGuaCardAdapter.this.mContext, GuaGuaCardDetailActivity.class);
                    intent.putExtra("scratch_card_id", ggkBean.getId());
                    GuaGuaCardAdapter.this.mContext.startActivity(intent);
                } else if ("2".equals(scratch_card_type)) {
                    FullScreenWebActivity.browse(GuaGuaCardAdapter.this.mContext, ggkBean.getScratch_card_url(), "");
                } else if ("3".equals(scratch_card_type)) {
                    // When WeChat is missing, only a toast shows and nothing is sent, but the card
                    // id below is still recorded.
                    if (GuaGuaCardAdapter.this.isWeiXinAppInstall()) {
                        GuaGuaCardAdapter.this.wxShare(1);
                    }
                    GuaGuaCardAdapter.this.wechatShare_id = ggkBean.getId();
                } else if ("4".equals(scratch_card_type)) {
                    GuaGuaCardAdapter.this.ggk_id = ggkBean.getId();
                    GuaGuaCardAdapter.this.goToAppComment();
                }
            }
        });
    }

    // Opens the app's store page so the user can leave a review
    private void goToAppComment() {
        // The flag is set before the resolve check, so it stays true even when no app handles the
        // market URI and nothing opens.
        MakeMoneyFragment.isGotoComment = true;
        Uri marketUri = Uri.parse("market://details?id=" + this.mContext.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting an intent that no activity handles throws ActivityNotFoundException, so the
        // chooser opens only when one resolves.
        if (intent.resolveActivity(this.mContext.getPackageManager()) != null) {
            this.mAppCommentStartTime = System.currentTimeMillis();
            // Request code 2 comes back to the host Activity's onActivityResult. The chooser is
            // titled with the app name.
            this.mContext.startActivityForResult(Intent.createChooser(intent, ResUtil.getString(R.string.app_name)), 2);
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public boolean isWeiXinAppInstall() {
        // The API object is created on first use and then reused for the share request in wxShare.
        if (this.wxapi == null) {
            this.wxapi = WXAPIFactory.createWXAPI(this.mContext, Constants.WECHAT_SHARE_APP_ID);
        }
        if (this.wxapi.isWXAppInstalled()) {
            return true;
        }
        // Shows a short toast asking the user to install the app, then reports it missing.
        Toast.makeText(this.mContext, "请安装微信后再分享", Toast.LENGTH_SHORT).show();
        return false;
    }

    // Lays out the off-screen view at screen size and renders it into a bitmap
    private Bitmap createBitmap(View view) {
        WindowManager windowManager = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // The detached view has no size until it is measured and laid out. Without these two steps
        // getWidth and getHeight return 0, and Bitmap.createBitmap rejects zero sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At 1080 by 1920 this is about 8.3 MB, since ARGB_8888 uses 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void wxShare(int scene) {
        // Uses the layout set by initView. A type "3" tap can only come from a row bound as type
        // "3", and that bind already set it.
        Bitmap screenshot = createBitmap(this.view);
        WXImageObject imageObject = new WXImageObject(screenshot);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(screenshot, 120, 120, true);
        // The screenshot is recycled only after the image object and the thumbnail have both been
        // made from it.
        screenshot.recycle();
        // true recycles the 120 by 120 thumbnail once its PNG bytes are taken.
        message.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a distinct transaction id: "img" followed by the current millisecond
        // count.
        req.transaction = buildTransaction("img");
        req.message = message;
        req.scene = scene;
        this.wxapi.sendReq(req);
        // The start time and the flag are recorded only after sendReq returns.
        this.mWeChatShareStartTime = System.currentTimeMillis();
        MakeMoneyFragment.isGotoWechatShare = true;
    }

    private void initView() {
        // Inflated with no parent because the layout is never attached; it is only drawn into a
        // bitmap.
        this.view = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_view_layout, null);
        this.avatar = this.view.findViewById(R.id.avatar);
        this.name = this.view.findViewById(R.id.name);
        this.info = this.view.findViewById(com.lzy.imagepicker.R.id.info);
        this.invite_code = this.view.findViewById(R.id.invite_code);
        this.invite_code_img = this.view.findViewById(R.id.invite_code_img);
    }

    private void initData() {
        // The request runs asynchronously, so the text and images may arrive after a tap has
        // already rendered the layout.
        CommonProto.get().getShareInfo(new HttpProtocol.Callback<ShareInfoBean>() {
            @Override
            public void onSuccess(final ShareInfoBean shareInfoBean) {
                final ShareInfoBean.DataBean data = shareInfoBean.getData();
                GuaGuaCardAdapter.this.name.setText(data.getUser_nicename());
                GuaGuaCardAdapter.this.info.setText(data.getTitle1());
                GuaGuaCardAdapter.this.invite_code.setText("邀请码：" + data.getCode());
                // These locals hold the views present when the response arrives, so the images
                // land in them even if a later bind replaces the fields.
                final ImageView qrcodeView = GuaGuaCardAdapter.this.invite_code_img;
                final CircleImageView avatarView = GuaGuaCardAdapter.this.avatar;
                // getImageBitmap blocks on the network, and Android does not allow network calls
                // on the main thread. The two downloads run one after the other on this thread.
                new Thread() {
                    @Override
                    public void run() {
                        final Bitmap qrcodeBitmap = GuaGuaCardAdapter.this.getImageBitmap(data.getQrcode_img());
                        final Bitmap avatarBitmap = GuaGuaCardAdapter.this.getImageBitmap(data.getAvatar());
                        // Views may only be changed on the UI thread. A failed download passes
                        // null, which clears that image.
                        GuaGuaCardAdapter.this.mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                qrcodeView.setImageBitmap(qrcodeBitmap);
                                avatarView.setImageBitmap(avatarBitmap);
                            }
                        });
                    }
                }.start();
            }

            // On failure the share layout keeps its inflated defaults.
            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {
            }
        });
    }

    /**
     * Blocking download: a new client per call, and the body is decoded only on HTTP 200. Any
     * other status, and any exception, returns null.
     */
    public Bitmap getImageBitmap(String url) {
        Bitmap bitmap = null;
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = defaultHttpClient.execute(httpGet);
            if (200 == response.getStatusLine().getStatusCode()) {
                bitmap = BitmapFactory.decodeStream(response.getEntity().getContent());
            }
        } catch (Exception e) {
        } finally {
            // Shutting the connection manager down in finally releases the connection whether or
            // not the request succeeded.
            defaultHttpClient.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    private String buildTransaction(String type) {
        // A null type gives just the millisecond digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * When recycleInput is true, the input is recycled after compressing and the caller must not
     * use it again. PNG is lossless, so the quality value 100 has no effect.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycleInput) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        if (recycleInput) {
            bitmap.recycle();
        }
        // The bytes are taken before close. Closing a ByteArrayOutputStream has no effect, so the
        // array is returned on both paths.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
            return byteArray;
        } catch (Exception e) {
            e.printStackTrace();
            return byteArray;
        }
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds skip repeated findViewById
     * calls.
     */
    class ViewHolderAuto extends RecyclerView.ViewHolder {
        TextView ad_tag_tv;
        NiceImageView image_view_card;
        TextView item_guagua_card_info_tv;
        TextView item_guagua_card_tv;
        CERelativeLayout item_rlt;
        RelativeLayout title_rlt;

        public ViewHolderAuto(@NonNull View view) {
            super(view);
            this.image_view_card = view.findViewById(R.id.image_view_card);
            this.item_guagua_card_info_tv = view.findViewById(R.id.item_guagua_card_info_tv);
            this.item_guagua_card_tv = view.findViewById(R.id.item_guagua_card_tv);
            this.item_rlt = view.findViewById(R.id.item_rlt);
            this.title_rlt = view.findViewById(R.id.title_rlt);
            this.ad_tag_tv = view.findViewById(R.id.ad_tag_tv);
        }
    }
}
