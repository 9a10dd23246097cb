package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The launcher: a WebView that shows the game page, with GameWebHelper's clients, its JavaScript
 * bridge and ScriptCatalog's scripts joined to it.
 */
public class MainActivity extends Activity {
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GameWebHelper.ResourceInterceptClient(this));
        webView.setWebChromeClient(new GameWebHelper.ScriptInjectClient(this));
        // The header that ScriptCatalog injects calls window.seven.to7723game().
        webView.addJavascriptInterface(new GameWebHelper.GameJsBridge(), "seven");
        GameWebHelper.pendingScripts = ScriptCatalog.injectScripts;
        setContentView(webView);
        webView.loadUrl(GameWebHelper.gameDetailUrl);
    }
}
