// Stand-in for the vivo ad SDK, which no registry serves: no network, a placeholder ad (see README).
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Answers later on the main thread, as the SDK does: ready, then shown; nothing after destroy(). */
    public void loadAd() {
        // Always succeeds here, never calling onAdFailed, unlike the networked SDK's load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            VivoNativeExpressView view = new VivoNativeExpressView(activity, 0xFF2E7D32, 0, 50);
            view.setOnClickListener(v -> {
                if (!destroyed) {
                    listener.onAdClick();
                }
            });
            view.setOnCloseListener(v -> {
                if (!destroyed) {
                    listener.onAdClose();
                }
            });
            listener.onAdReady(view);
            listener.onAdShow();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
