/*
 * Shows the privacy policy or the terms page from the app's assets in a WebView, chosen by the int
 * extra type. A value of 1 selects the policy title and policy.html; any other value, or a missing
 * extra, selects the agreement title and terms.html. The back button finishes the activity with no
 * transition.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.bjzj.zgxqdj.vivo.R;

public class TextActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate; this is the same shared flag NativeExpressAd sets on an ad
        // click.
        Ad.isCreatedNewActivity = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.text_activity);
        Intent intent = getIntent();
        int transType = intent.getIntExtra("type", 0);
        // title holds a string resource id, which setText resolves to the text.
        int title = transType == 1 ? R.string.private_title : R.string.agreement_title;
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);

        String path = transType == 1 ? "file:///android_asset/policy.html" : "file:///android_asset/terms.html";
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(path);
        // 若需要加载html中的js，则true，否则false
        webView.getSettings().setJavaScriptEnabled(false);
        // 设置webview编码格式以免乱码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 设背景为透明
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

        Button backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭页面无过渡
                TextActivity.this.overridePendingTransition(0, 0);
                TextActivity.this.finish();
            }
        });

    }
}
