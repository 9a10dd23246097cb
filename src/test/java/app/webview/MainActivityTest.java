/*
 * Starts MainActivity under Robolectric, checks what its onCreate wires into the WebView, then
 * calls that WebView's clients and bridge directly to check script injection, image interception
 * and the bridge's intent. The GameWebHelper fields these tests read and change are static, so
 * they are shared across tests. The image test restores the field it changes in a finally block.
 */
package app.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own activity,
     * taken through setup to the resumed state.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * setContentView puts the WebView in the content frame as its only child, so child 0 is the
     * view that onCreate built.
     */
    private final WebView webView =
            (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    @Test
    public void startShowsTheGamePageWithClientsBridgeAndScripts() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getWebViewClient() instanceof GameWebHelper.ResourceInterceptClient);
        assertTrue(webView.getWebChromeClient() instanceof GameWebHelper.ScriptInjectClient);
        assertTrue(shadowOf(webView).getJavascriptInterface("seven") instanceof GameWebHelper.GameJsBridge);
        assertSame(ScriptCatalog.injectScripts, GameWebHelper.pendingScripts);
        assertEquals(GameWebHelper.gameDetailUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void eachProgressCallbackLoadsEveryScriptInOrder() {
        List<String> loaded = new ArrayList<>();
        // This subclass records each URL passed to loadUrl instead of loading it, so the test can
        // see exactly what the chrome client injects.
        WebView recorder = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                loaded.add(url);
            }
        };
        webView.getWebChromeClient().onProgressChanged(recorder, 10);
        // Progress 10 and 100 are both sent, and the expected list below holds two full passes, so
        // injection happens on every progress callback whatever its value.
        webView.getWebChromeClient().onProgressChanged(recorder, 100);

        List<String> expected = new ArrayList<>();
        for (int callback = 0; callback < 2; callback++) {
            for (String script : ScriptCatalog.injectScripts) {
                // Each script is wrapped as a javascript: URL around an immediately invoked
                // function, and the scripts keep their ScriptCatalog order.
                expected.add("javascript:(function() { " + script + " })()");
            }
        }
        assertEquals(expected, loaded);
        // A raw line break inside a script's quoted string is a syntax error.
        for (String url : loaded) assertFalse(url.contains("\n"));
    }

    @Test
    public void listedImagesAreServedFromAssetsAndTheRestGoToTheNetwork() throws IOException {
        // The first injected script contains an img tag, and its src URL should be answered with
        // the swicon.png asset.
        Matcher logo = Pattern.compile("src=\"([^\"]+)\"").matcher(ScriptCatalog.injectScripts.get(0));
        assertTrue(logo.find());
        assertServed("swicon.png", logo.group(1));
        assertServed("swflogo.png", "https://img.example/" + GameWebHelper.footerImagePng);
        assertServed("ma_1532_221018102335_KdZs.png", "https://img.example/" + GameWebHelper.gameImageKdZs);
        // A URL that names no listed image gets null, which leaves the WebView to fetch it from
        // the network.
        assertNull(intercept("https://img.example/other.png"));

        // A missing asset is logged, and the names after it are still checked.
        String headerTileFile = GameWebHelper.headerTileFile;
        GameWebHelper.headerTileFile = "missing.jpeg";
        try {
            // The URL names the tile file first and the footer image only in its query. With the
            // tile asset missing, the response still carries swflogo.png.
            assertServed("swflogo.png",
                    "https://img.example/" + GameWebHelper.tileImageJpeg + "?" + GameWebHelper.footerImagePng);
            // When only the tile name appears and its asset is missing, nothing is served.
            assertNull(intercept("https://img.example/" + GameWebHelper.tileImageJpeg));
        } finally {
            GameWebHelper.headerTileFile = headerTileFile;
        }
    }

    @Test
    public void bridgeOpensTheGameDetailsAndOnlyLogsWithoutAnActivity() {
        GameWebHelper.GameJsBridge bridge =
                (GameWebHelper.GameJsBridge) shadowOf(webView).getJavascriptInterface("seven");
        // Called on the test thread, as JavaScript would call it through the "seven" interface.
        bridge.to7723game();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(GameWebHelper.gameDetailUrl), intent.getData());
        // Masking with NEW_TASK checks only that this flag is set, so any other flags on the
        // intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // With no activity to start from, the call must return without throwing, and nothing more
        // is asserted.
        GameWebHelper.activity = null;
        bridge.to7723game();
    }

    /**
     * Builds a minimal non-main-frame GET request with no headers, so only the URL differs between
     * calls.
     */
    private WebResourceResponse intercept(String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        return webView.getWebViewClient().shouldInterceptRequest(webView, request);
    }

    /**
     * A served image must have status 200, reason "ok" and exactly the bytes of the named asset
     * file.
     */
    private void assertServed(String asset, String url) throws IOException {
        WebResourceResponse response = intercept(url);
        assertEquals(200, response.getStatusCode());
        assertEquals("ok", response.getReasonPhrase());
        assertArrayEquals(activity.getAssets().open(asset).readAllBytes(), response.getData().readAllBytes());
    }
}
