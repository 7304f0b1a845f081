/*
 * Starts the ads in a fixed order when the activity is created. Both ad helpers receive this
 * activity, the banner's view is built and shown, then a native ad is shown and its refresh timer
 * starts. onDestroy stops that timer.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/** 启动页：游戏引擎不在此重建，只启动广告 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeExpressAd.init(this);
        UnifiedBanner.init(this);
        UnifiedBanner.initView();
        UnifiedBanner.showBanner();
        NativeExpressAd.showNativeAd(1);
        NativeExpressAd.timeRefresh();
    }

    @Override
    protected void onDestroy() {
        NativeExpressAd.closeTimer();
        super.onDestroy();
    }
}
