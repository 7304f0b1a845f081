// Stand-in for the vivo ad SDK, which no registry serves: no network, a placeholder ad (see README).
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Answers later on the main thread, as the SDK does: ready, then shown. */
    public void loadAd() {
        // Never fails here; the SDK's network load can call onAdFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity, 0xFF3949AB, 300, 150);
            view.setOnClickListener(v -> listener.onAdClick(view));
            view.setOnCloseListener(v -> listener.onAdClose(view));
            listener.onAdReady(view);
            listener.onAdShow(view);
        });
    }
}
