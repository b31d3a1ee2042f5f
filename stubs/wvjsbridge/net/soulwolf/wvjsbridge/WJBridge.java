// Replacement for wvjsbridge (net.soulwolf.wvjsbridge) for this app: the bridge on a WebView. Handlers are registered by name; the page calls window.WJBridge.callHandler(name, data, callback), which reaches the handler on the main thread through a JavaScript interface, and the handler's answer (a string) comes back to the callback.
package net.soulwolf.wvjsbridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WJBridge {

    /** The name under which the page sees the native side. */
    public static final String INTERFACE_NAME = "WJBridgeNative";

    /** Gives the page window.WJBridge; a 'WJBridgeReady' event on document tells it is there. */
    public static final String SCRIPT = "(function(){if(window.WJBridge)return;var cbs={},seq=0;"
            + "window.WJBridge={callHandler:function(name,data,callback){var id='';"
            + "if(typeof callback==='function'){id='cb'+(++seq);cbs[id]=callback;}"
            + "if(data==null)data='';else if(typeof data!=='string')data=JSON.stringify(data);"
            + INTERFACE_NAME + ".call(String(name),data,id);},"
            + "_answer:function(id,result){var cb=cbs[id];delete cbs[id];if(cb)cb(result);}};"
            + "document.dispatchEvent(new Event('WJBridgeReady'));})();";

    private final WebView mWebView;
    private final Map<String, WJBridgeHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WJBridge(WebView webView) {
        mWebView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeSide(), INTERFACE_NAME);
    }

    public void registerHandler(String name, WJBridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    /** Call when a page has finished loading (WebViewClient.onPageFinished): defines window.WJBridge in it. */
    public void inject() {
        mWebView.evaluateJavascript(SCRIPT, null);
    }

    /** Runs the named handler; its answer goes to the page's callback with this id (none if empty). */
    public void dispatch(String name, String data, final String callbackId) {
        WJCallbacks answer = new WJCallbacks() {
            @Override
            public void onCallback(String result) {
                respond(callbackId, result);
            }
        };
        WJBridgeHandler handler = mHandlers.get(name);
        if (handler == null) {
            answer.onCallback("{\"code\":-1,\"msg\":" + JSONObject.quote("no handler " + name) + "}");
        } else {
            handler.handler(data, answer);
        }
    }

    private void respond(String callbackId, String result) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        final String script = "window.WJBridge&&window.WJBridge._answer(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(String.valueOf(result)) + ")";
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(script, null);
            }
        });
    }

    /** What the page's JavaScript calls; it runs on a WebView thread, so the work moves to the main thread. */
    public final class NativeSide {

        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }
}
