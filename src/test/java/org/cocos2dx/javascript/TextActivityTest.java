/*
 * Starts TextActivity under Robolectric with different type extras and checks the title text and
 * the page the web view last loaded. It then checks that the back button finishes the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bjzj.zgxqdj.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    private TextActivity start(Intent intent) {
        return Robolectric.buildActivity(TextActivity.class, intent).setup().get();
    }

    /**
     * Compares the title with the string resource's text and the page with the URL that
     * Robolectric's WebView shadow recorded as last loaded.
     */
    private void assertShows(TextActivity activity, int title, String url) {
        TextView titleTv = activity.findViewById(R.id.title_tv);
        assertEquals(activity.getString(title), titleTv.getText().toString());
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void showsPolicyOrAgreementAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class);
        // Type 1 shows the privacy title and the policy page.
        TextActivity policy = start(new Intent(intent).putExtra("type", 1));
        assertShows(policy, R.string.private_title, "file:///android_asset/policy.html");
        assertShows(start(new Intent(intent).putExtra("type", 2)), R.string.agreement_title, "file:///android_asset/terms.html");
        // With no type extra, the agreement page is shown, the same as for type 2.
        assertShows(start(intent), R.string.agreement_title, "file:///android_asset/terms.html");

        // Clicking back marks the activity as finishing.
        policy.findViewById(R.id.back_btn).performClick();
        assertTrue(policy.isFinishing());
    }
}
