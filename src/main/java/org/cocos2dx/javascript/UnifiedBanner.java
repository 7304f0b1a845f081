/*
 * Shows a vivo banner ad at the bottom of the activity given to init. initView adds a hidden
 * full-width container. showBanner builds fresh AdParams, destroys any earlier banner and starts a
 * load, and the listener places the loaded view in the container. When the user closes a banner,
 * the container is hidden and a new load starts 15 seconds later.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedBanner {
    /** banner 广告容器 */
    private static FrameLayout mBannerContainer;
    /** 广告加载实例 */
    private static UnifiedVivoBannerAd vivoBannerAd;
    /** banner 广告位参数类 */
    private static AdParams AdBannerParams;

    private static final String TAG = "UnifiedBanner";

    static Context mContext;

    /**
     * Must receive an Activity, because initView and loadBanner cast it; any other Context throws
     * ClassCastException.
     */
    public static void init(Context context) {
        mContext = context;
    }

    private static void initBannerAdParams() {

        AdParams.Builder builder = new AdParams.Builder("");
        // Refresh interval of 15 seconds; reloadAd waits the same 15 seconds after a close.
        builder.setRefreshIntervalSeconds(15);
        AdBannerParams = builder.build();
    }

    /**
     * Each call adds another layout to the activity, and mBannerContainer then refers only to the
     * newest container.
     */
    static void initView() {
        // 创建最外部的layout
        LinearLayout lay = new LinearLayout(mContext);
        LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // 创建banner布局容器
        mBannerContainer = new FrameLayout(mContext);
        mBannerContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lay.addView(mBannerContainer, params);
        lay.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ((Activity) mContext).addContentView(lay, layParam);
    }

    private static void loadBanner() {
        initBannerAdParams();
        // Destroys the previous instance before replacing it, so at most one banner instance is
        // held.
        if (null != vivoBannerAd) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) mContext, AdBannerParams, bannerAdListener);
        vivoBannerAd.loadAd();

    }

    static void showBanner() {
        Log.d(TAG, "showBanner");
        loadBanner();
    }

    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View bannerView) {
            Log.d(TAG, "");
            // If initView was never called, the loaded view is not added and nothing is shown.
            if (null != mBannerContainer) {
                mBannerContainer.removeAllViews();
                mBannerContainer.setVisibility(View.VISIBLE);
                mBannerContainer.addView(bannerView);
            }
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError error) {
            Log.d(TAG, "onAdFailed:" + error.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "");
            // A reload is scheduled only when a container exists, so without initView banners stop
            // after the first close.
            if (null != mBannerContainer) {
                mBannerContainer.setVisibility(View.GONE);
                reloadAd();
            }

        }
    };

    /**
     * 广告关闭后，进行重新请求广告
     */
    private static void reloadAd() {
        Log.d(TAG, "reloadAd");
        // new Handler() posts to the calling thread's Looper, so the delayed loadBanner runs on
        // the thread that delivered onAdClose.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        }, 15 * 1000);
    }
}
