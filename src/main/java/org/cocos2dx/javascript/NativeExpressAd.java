/*
 * Shows a vivo native express ad in a centred FrameLayout added to the activity given to init,
 * which must be called first. showNativeAd picks a slot from PosID, rebuilds the container, builds
 * AdParams and starts a load; the listener stores the returned view and showAd puts it in the
 * container. timeRefresh repeats showNativeAd every 20 seconds while the container is visible, and
 * closeTimer stops it. All state is static, so only one container and one ad view are tracked at a
 * time.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressAd {

	private static final String TAG = "NativeExpressAd";
	private static FrameLayout llContainer;
	private static AdParams.Builder builder;
	private static UnifiedVivoNativeExpressAd nativeExpressAd;
	private static VivoNativeExpressView nativeExpressView;
	private static boolean isPlaying;

	// 广告位id
	private static String[] PosID = {

		"",
	};

	/**
	 * Zero-based index into PosID from the last showNativeAd call. The refresh timer passes type +
	 * 1 to reuse the same slot.
	 */
	private static int type = 0;
	/**
	 * Created when the class initialises, so it posts to that thread's Looper; the refresh
	 * runnable runs there.
	 */
	private static Handler handler = new Handler();
	private static Runnable runnable = null;
	private static Activity mContext = null;

	public static void init(Activity context) {

		mContext = context;
	}

	public static void timeRefresh() {

		// A second call while a timer exists does nothing, so timers never stack.
		if (runnable == null) {

			runnable = new Runnable() {

				@Override
				public void run() {

					// The runnable reposts itself before doing any work, so it keeps firing every
					// 20 seconds even while the container is hidden; only closeTimer stops it.
					handler.postDelayed(this, 1000 * 20);

					if (llContainer != null) {

						if (llContainer.getVisibility() == View.VISIBLE) {

							// type 已是下标，showNativeAd 需要从1开始的类型
							showNativeAd(type + 1);
						}
					}
				}
			};
			handler.postDelayed(runnable, 1000 * 20);
		}
	}

	public static void closeTimer() {

		if (runnable != null) {

			handler.removeCallbacks(runnable);
			runnable = null;
		}
	}

	protected static void initView() {

		removeAd();

		if (llContainer != null) {

			// Removes the wrapper LinearLayout that holds the previous container, so repeated
			// showNativeAd calls don't pile up layouts on the activity.
			View old = (View) llContainer.getParent();
			((ViewGroup) old.getParent()).removeView(old);
		}

		LinearLayout lay = new LinearLayout(mContext);
		LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		llContainer = new FrameLayout(mContext);
		// Starts hidden and only showAd makes it visible, so a failed load leaves nothing on
		// screen.
		llContainer.setVisibility(View.GONE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lay.setGravity(Gravity.CENTER);
		lay.addView(llContainer, params);
		mContext.addContentView(lay, layParam);
	}

	public static void removeAd() {

		if (llContainer != null) {

			llContainer.setVisibility(View.GONE);
			llContainer.removeAllViews();
		}
	}

	public static void initAdParams() {

		Log.i(TAG, "initAdParams................PosID[type]="
				+ PosID[type]);

		builder = new AdParams.Builder(PosID[type]);
	}

	protected static void loadAd() {

		// builder is created by initAdParams, which must run first or builder is null on the first
		// call.
		builder.setFloorPrice(-1);
		nativeExpressAd = new UnifiedVivoNativeExpressAd(mContext,
				builder.build(), expressListener);
		nativeExpressAd.loadAd();
	}

	public static void showNativeAd(int t) {

		Log.i(TAG, "showNativeAd................wtype=" + t);

		// Example: showNativeAd(1) gives type 0. With the single PosID entry, showNativeAd(3)
		// gives type 2, which is past the end, so type resets to 0.
		type = t -1;

		if (type > PosID.length -1) {

			type = 0;
		}

		initView();
		initAdParams();
		loadAd();
	}

	protected static void showAd() {

		if (nativeExpressView != null) {

			// 设置媒体播放回调
			nativeExpressView.setMediaListener(mediaListener);
			// Clears any earlier ad view so the container holds at most one.
			llContainer.removeAllViews();
			llContainer.setVisibility(View.VISIBLE);
			llContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	// 广告回调
	private static UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
		// 广告加载成功时回调
		@Override
		public void onAdReady(VivoNativeExpressView adView) {

			Log.i(TAG, "");

			nativeExpressView = adView;
			showAd();
		}

		@Override
		public void onAdFailed(VivoAdError error) {

			Log.i(TAG, "onAdFailed................");

			// 返回的VivoAdError包含失败信息
		}

		@Override
		public void onAdClick(VivoNativeExpressView adView) {

			Log.i(TAG, "");

			// Sets the same shared flag that TextActivity sets in onCreate.
			Ad.isCreatedNewActivity = true;
		}

		@Override
		public void onAdShow(VivoNativeExpressView adView) {

			Log.i(TAG, "");
		}

		@Override
		public void onAdClose(VivoNativeExpressView adView) {

			Log.i(TAG, "");

			// Only empties the container, which stays VISIBLE, so the refresh timer still loads a
			// new ad into it.
			llContainer.removeAllViews();
		}
	};

	private static MediaListener mediaListener = new MediaListener() {

		@Override
		public void onVideoStart() {

			Log.i(TAG, "onVideoStart................");
		}

		@Override
		public void onVideoPlay() {

			Log.i(TAG, "onVideoPlay................");

			isPlaying = true;
		}

		@Override
		public void onVideoPause() {

			Log.i(TAG, "onVideoPause................");

			isPlaying = false;
		}

		@Override
		public void onVideoError(VivoAdError error) {

			Log.i(TAG, "onVideoError:" + error.getCode() + "  "
					+ error.toString());
		}

		@Override
		public void onVideoCompletion() {

			Log.i(TAG, "onVideoCompletion................");
		}

		@Override
		public void onVideoCached() {

			Log.i(TAG, "onVideoCached................");
		}
	};

	protected static void showTip(String tipString) {

		Toast.makeText(mContext, tipString, Toast.LENGTH_SHORT).show();
	}

	public static int dp2px(Context context, float dpValue) {

		// Example: 10 dp on a display with density 2.0 gives 20 px. The float result is truncated
		// toward zero by the int cast.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpValue, context.getResources().getDisplayMetrics());
	}
}
