// Stand-in for Pangle's TTSplashAd: a placeholder view; once it is on screen the listener hears
// onAdShow, and onAdTimeOver when the splash time (SHOW_MS) is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    static final long SHOW_MS = 3000;

    private final View view;

    TTSplashAd(Context context) {
        view = Placeholder.view(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        // A view's posted work runs once the view is attached, that is, shown.
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(view, 0);
                Placeholder.main(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, SHOW_MS);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
