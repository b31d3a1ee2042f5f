/*
 * Drives the share dialog that a web card page opens and checks where each share button leads.
 * openShare opens the dialog and waits until its off-screen image view carries the invite code.
 * shareImageTexts reads that view by reflection, and collect walks its view tree for text.
 * toWeChat keeps only the intents the host saw that are aimed at the com.tencent.mm package. The
 * WeChat test uses one page in a fixed order: first with no WeChat package installed, then after
 * registering a signed one.
 */
package com.minenia.luckywawa.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.FullScreenWebActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogTest extends MoneyRun {

    /** WeChat's signing certificate, as the served WeChat SDK checks it before talking to WeChat. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The page's "shareDialog" handler opens the dialog; waits until it holds the server's share info. */
    private ShareDialog openShare(FullScreenWebActivity page) {
        callPage(page, "shareDialog");
        assertTrue(dialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) dialog();
        // The invite code is "Y" followed by the user id, so uid 42 gives 邀请码：Y42. Waiting for it
        // shows that the server's answer has reached the view, not just that the dialog exists.
        assertTrue(until(() -> shareImageTexts(share).contains("邀请码：Y" + uid())));
        return share;
    }

    /** What the app sent to WeChat's screens. */
    private List<Intent> toWeChat() {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : host.outside) {
            // Only intents with an explicit component naming com.tencent.mm are kept. An intent
            // with no component is skipped before its package is read.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals("com.tencent.mm")) {
                sent.add(intent);
            }
        }
        return sent;
    }

    /** The texts of the off-screen view that the dialog renders into the shared image. */
    private static List<String> shareImageTexts(ShareDialog share) {
        List<String> texts = new ArrayList<>();
        try {
            // The dialog keeps the rendered view in a private field named "view", so it is read by
            // reflection. If that field is missing, the test fails with an AssertionError instead
            // of silently returning an empty list.
            java.lang.reflect.Field f = ShareDialog.class.getDeclaredField("view");
            f.setAccessible(true);
            collect((View) f.get(share), texts);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    /**
     * Walks the tree depth first and adds each TextView's text in child order. Views of other
     * kinds add nothing, but their children are still visited.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void sharesTheInviteImageToWeChatOnlyWhenItIsInstalled() {
        FullScreenWebActivity page = webCard(home());
        ShareDialog share = openShare(page);
        assertTrue(shareImageTexts(share).contains("邀请好友一起抓娃娃"));
        tap(R.id.wechat_circle_share_tv);
        // With no com.tencent.mm package on the device, the moments button only shows this toast
        // and sends nothing to WeChat.
        assertEquals("请安装微信后再分享", toast());
        assertTrue(toWeChat().isEmpty());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Registering the package with that signature in Robolectric's package manager makes the
        // SDK see WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Opening the dialog again means waiting for the invite code again, so the tap below acts
        // on a dialog whose image is filled.
        openShare(page);
        tap(R.id.wechat_circle_share_tv);
        // A share that goes through closes the dialog and sends exactly one intent to WeChat.
        assertEquals(null, dialog());
        assertEquals(1, toWeChat().size());
        Intent toWeChat = toWeChat().get(0);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The intent's extras are read back into a SendMessageToWX.Req, the request type the SDK
        // packs. This checks that the share targets the timeline scene and carries a non-empty
        // image.
        req.fromBundle(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void sharesToQQAndOpensTheFaceToFacePage() {
        FullScreenWebActivity page = webCard(home());
        openShare(page);
        tap(R.id.qq_share_tv);
        assertEquals(null, dialog());
        // The QQ share is checked through Robolectric's captured log under the tag ShareAction,
        // not through an intent.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.startsWith("share to QQ")));

        openShare(page);
        tap(R.id.face_share_tv);
        // The face-to-face button opens a second FullScreenWebActivity. Comparing against page
        // makes sure a new screen is on top, not the card page.
        assertTrue(until(() -> host.top() instanceof FullScreenWebActivity && host.top() != page));
        assertTrue(texts().contains("面对面邀请"));
        WebView web = host.top().findViewById(R.id.webView);
        // The URL joins the server base, htmlnew/index.html, the user id and the invite code; for
        // uid 7 the query is ?userId=7&code=Y7.
        assertEquals(server.baseUrl() + "htmlnew/index.html?userId=" + uid() + "&code=Y" + uid(), shadowOf(web).getLastLoadedUrl());
    }
}
