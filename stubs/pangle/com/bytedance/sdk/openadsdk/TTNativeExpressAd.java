// Stand-in for Pangle's TTNativeExpressAd: render() makes a placeholder view of the asked size and
// reports it rendered; once the app has put it on screen the listener hears onAdShow.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    /** Placeholders open nothing; any type but INTERACTION_TYPE_DOWNLOAD. */
    private static final int INTERACTION_TYPE_PLAIN = 0;
    private static final float DEFAULT_HEIGHT_DP = 60;

    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp > 0 ? heightDp : DEFAULT_HEIGHT_DP;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        final View view = Placeholder.view(context);
        float density = context.getResources().getDisplayMetrics().density;
        int width = widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (heightDp * density)));
        final ExpressAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Placeholder.main(new Runnable() {
            @Override
            public void run() {
                l.onRenderSuccess(view, widthDp, heightDp);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onAdShow(view, INTERACTION_TYPE_PLAIN);
                    }
                });
            }
        });
    }

    /** Releases the ad: its listener hears nothing more. */
    public void destroy() {
        listener = null;
    }

    /**
     * Always 0 here, whereas Pangle gives the ad's own type, such as INTERACTION_TYPE_DOWNLOAD for
     * an app download ad.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_PLAIN;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Pangle returns the ad's dislike reasons; this always returns an empty list.
     */
    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
