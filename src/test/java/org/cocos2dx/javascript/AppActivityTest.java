/*
 * Drives AppActivity under Robolectric with the main looper paused, moving its clock forward by
 * hand. It checks where the banner and native ads sit, when they reload or refresh, and what click
 * and close do. Each test starts a fresh activity and destroys it afterwards; ad finds the shown
 * ad in a given layer of the content view.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private ViewGroup content;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Ads arrive through tasks posted to the main looper, so the queued tasks are run once
        // before the layout is read.
        advance(0);
        content = controller.get().findViewById(android.R.id.content);
    }

    @After
    public void stop() {
        controller.destroy();
    }

    /** The ad shown in a layer of the content: 0 the banner's, the last the newest native ad's. */
    private View ad(int layer) {
        // Each layer is a group whose first child is the ad's container, and the container's first
        // child is the ad itself.
        ViewGroup container = (ViewGroup) ((ViewGroup) content.getChildAt(layer)).getChildAt(0);
        // A hidden or empty container counts as no ad.
        return container.getVisibility() == View.VISIBLE && container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    private View nativeAd() {
        return ad(content.getChildCount() - 1);
    }

    /**
     * Returns left, top, right and bottom in window coordinates.
     */
    private static int[] bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /**
     * The close button is the ad view's second child.
     */
    private static void clickClose(View ad) {
        ((ViewGroup) ad).getChildAt(1).performClick();
    }

    private static void advance(int seconds) {
        // idleFor moves the paused looper's clock forward and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerShowsAtBottomAndReloadsAfterClose() {
        View banner = ad(0);
        // The banner's bottom edge matches the content's bottom edge, and it spans the full width.
        assertEquals(bounds(content)[3], bounds(banner)[3]);
        assertEquals(content.getWidth(), banner.getWidth());

        clickClose(banner);
        assertNull(ad(0));
        // No banner appears within 14 seconds of closing; one more second, 15 in total, brings a
        // new banner view.
        advance(14);
        assertNull(ad(0));
        advance(1);
        assertNotSame(banner, ad(0));
    }

    @Test
    public void nativeAdShowsCentredRefreshesAndCloses() {
        View first = nativeAd();
        int[] screen = bounds(content);
        int[] box = bounds(first);
        // Equal sums of opposite edges mean the ad is centred to within 1 pixel; for example, a
        // screen of 0..1080 and an ad of 390..690 both sum to 1080.
        assertEquals(screen[0] + screen[2], box[0] + box[2], 1);
        assertEquals(screen[1] + screen[3], box[1] + box[3], 1);

        // After 20 seconds the refresh timer has replaced the native ad with a new view.
        advance(20);
        View second = nativeAd();
        assertNotSame(first, second);
        // With the timer stopped, 40 more seconds leave the same ad in place.
        NativeExpressAd.closeTimer();
        advance(40);
        assertSame(second, nativeAd());

        // The flag is static and may still be set by an earlier test, so it is cleared first.
        Ad.isCreatedNewActivity = false;
        second.performClick();
        assertTrue(Ad.isCreatedNewActivity);
        clickClose(second);
        assertNull(nativeAd());

        // showNativeAd(5) shows an ad once the queued tasks run, and removeAd hides it again.
        NativeExpressAd.showNativeAd(5);
        advance(0);
        View fallback = nativeAd();
        assertTrue(fallback.isShown());
        NativeExpressAd.removeAd();
        assertFalse(fallback.isShown());
    }
}
