// Stand-in for the WebView ad-blocker library, which is not served here: it blocks nothing.
package com.monstertechno.adblocker;

import android.content.Context;
import android.webkit.WebView;

public class AdBlockerWebView {

    public static class init {
        public init(Context context) {
        }

        public void initializeWebView(WebView webView) {
        }
    }
}
