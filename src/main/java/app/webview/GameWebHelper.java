/*
 * Lets a WebView show a remote game page with some of its images replaced by bundled assets, runs
 * queued scripts in the page, and gives page script a way to open a fixed URL. The nested types
 * share only static state. Whichever client is constructed last stores its Activity in activity,
 * and both the bridge and the request interceptor read that field, so a client must be built
 * before either of them is used. ScriptInjectClient reruns every string in pendingScripts on each
 * progress update. ResourceInterceptClient matches each request URL against a list of remote file
 * names and answers with the paired asset.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameWebHelper {
    /**
     * Shared by all nested classes. Either client constructor sets it, and each interception and
     * bridge call reads it, so it stays null until one of them has been constructed.
     */
    public static Activity activity;

    /**
     * This empty map is reused as the header set of every intercepted response, so anything put
     * here is sent with all of them.
     */
    public static Map<String, String> responseHeaders  = new HashMap<>();
    /**
     * Scripts run in the page on every progress update; while this list is empty, nothing is
     * injected.
     */
    public static List<String> pendingScripts = new ArrayList<>();

    /**
     * Target of the bridge's ACTION_VIEW intent, so changing it changes where the page's button
     * sends the user.
     */
    public static String gameDetailUrl = "https://www.gamesite.example/m/game/109881.html";

    /**
     * Remote file names searched for in request URLs; these three are answered with
     * headerTileFile, brandIconFile and brandLogoFile respectively.
     */
    public static String tileImageJpeg = "1532_220902140042_VXXw.jpeg";
    public static String logoImageJpg = "238974_logo2_aa0f.jpg";
    public static String footerImagePng = "1465_230323160430_0Hqv.png";

    /**
     * Opened through the application's AssetManager, so these files must exist among the app
     * assets or their branch falls through.
     */
    public static String headerTileFile = "headerTile.jpeg";
    public static String brandIconFile = "swicon.png";
    public static String brandLogoFile = "swflogo.png";

    /**
     * Remote names of the game images, each paired with the field of the same name plus File
     * below.
     */
    public static String gameImageKdZs = "1532_221018102335_KdZs.png";
    public static String gameImageYi9F = "1532_220831160812_yi9F.png";
    public static String gameImage1BBq = "1532_220831160814_1BBq.png";
    public static String gameImageK8he = "1532_220831160815_k8he.png";
    public static String gameImageMhWJ = "1532_220831160815_MhWJ.png";
    public static String gameImageWsZO = "1532_220831160815_wsZO.png";
    public static String gameImageFAUf = "1532_220831160814_FAUf.png";
    public static String gameImageRSfZ = "1532_220831160814_rSfZ.png";
    public static String gameImageV68U = "1532_220831160814_v68U.png";
    public static String gameImageUfBJ = "1532_220831160814_UfBJ.png";
    public static String gameImageKrPR = "1532_220831160813_KrPR.png";
    public static String gameImageXaAZ = "1532_220831160813_xaAZ.png";
    public static String gameImage3dT8 = "1532_220831160813_3dT8.png";
    public static String gameImageIFCq = "1532_220831160813_IFCq.png";
    public static String gameImageA3z5 = "1532_220831160813_a3z5.png";
    public static String gameImageNCuC = "1532_220831160813_nCuC.png";
    public static String gameImage7exy = "1532_220831160812_7exy.png";

    /**
     * Only this asset name differs from its remote name, by an added prefix; the other sixteen
     * reuse the remote name unchanged.
     */
    public static String gameImageKdZsFile = "ma_1532_221018102335_KdZs.png";
    public static String gameImageYi9FFile = "1532_220831160812_yi9F.png";
    public static String gameImage1BBqFile = "1532_220831160814_1BBq.png";
    public static String gameImageK8heFile = "1532_220831160815_k8he.png";
    public static String gameImageMhWJFile = "1532_220831160815_MhWJ.png";
    public static String gameImageWsZOFile = "1532_220831160815_wsZO.png";
    public static String gameImageFAUfFile = "1532_220831160814_FAUf.png";
    public static String gameImageRSfZFile = "1532_220831160814_rSfZ.png";
    public static String gameImageV68UFile = "1532_220831160814_v68U.png";
    public static String gameImageUfBJFile = "1532_220831160814_UfBJ.png";
    public static String gameImageKrPRFile = "1532_220831160813_KrPR.png";
    public static String gameImageXaAZFile = "1532_220831160813_xaAZ.png";
    public static String gameImage3dT8File = "1532_220831160813_3dT8.png";
    public static String gameImageIFCqFile = "1532_220831160813_IFCq.png";
    public static String gameImageA3z5File = "1532_220831160813_a3z5.png";
    public static String gameImageNCuCFile = "1532_220831160813_nCuC.png";
    public static String gameImage7exyFile = "1532_220831160812_7exy.png";

    /**
     * Object exposed to page JavaScript; only methods marked JavascriptInterface are callable from
     * the page.
     */
    public static class GameJsBridge{
        /**
         * The header link written by the first script in ScriptCatalog calls this as
         * window.seven.to7723game(); it builds a VIEW intent for gameDetailUrl and starts it from
         * the shared activity.
         */
        @JavascriptInterface
        public void to7723game()
        {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(GameWebHelper.gameDetailUrl));
                // Starts the target in a new task rather than on top of the activity's own stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Any failure, such as no app being able to handle the URL, is only printed, so
                // the click then does nothing visible.
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs the queued scripts in the page as progress callbacks arrive.
     */
    public static class ScriptInjectClient extends WebChromeClient {

        /**
         * Stores the activity in the shared static field, replacing whatever an earlier client
         * stored.
         */
        public ScriptInjectClient(Activity activity) {
            GameWebHelper.activity = activity;
        }

        @Override
        public final void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Every progress update reruns all scripts, so a load reporting, say, 10, 70 and 100
            // percent runs each script three times. Scripts must therefore tolerate repeated runs
            // and runs made before their target elements exist.
            for (String script : GameWebHelper.pendingScripts) {
                // Wrapping the script in an immediately invoked function keeps its variables
                // local, and the javascript: URL runs it in the current page instead of navigating
                // away.
                webView.loadUrl("javascript:(function() { " + script + " })()");
            }
        }
    }

    /**
     * Answers selected image requests with bundled asset streams instead of network data.
     */
    public static class ResourceInterceptClient extends WebViewClient{

        /**
         * Like ScriptInjectClient, this overwrites the shared activity field, which
         * shouldInterceptRequest needs before the first request arrives.
         */
        public ResourceInterceptClient(Activity activity){
            GameWebHelper.activity = activity;
        }

        // Serves bundled assets in place of matching remote images
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            // Matching uses contains on the full URL, so path prefixes and query strings do not
            // prevent a match. Branches are tried in order and the first hit wins, so if one name
            // were a substring of another, the earlier branch would take the request.
            String originUrl = webResourceRequest.getUrl().toString();
            if (originUrl.contains(GameWebHelper.tileImageJpeg)) {
                //拦截顶部游戏图片
                try {
                    // This method is called off the UI thread and reads the shared activity field.
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.headerTileFile);
                    // Responds with status 200, reason "ok", no MIME type, an empty encoding and
                    // the shared header map; the asset stream is handed to the WebView to read.
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    // If the asset cannot be opened, the request is not answered here; checking
                    // continues with the later names and ends at the default handling.
                    e.printStackTrace();
                }
            }

            // The logo URL written into the header by the first injected script contains this
            // name, so that image is also served from brandIconFile.
            if (originUrl.contains(GameWebHelper.logoImageJpg)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.brandIconFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The footer image request is answered from brandLogoFile.
            if (originUrl.contains(GameWebHelper.footerImagePng)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.brandLogoFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The seventeen game-image branches from here on follow the same pattern, each opening
            // the asset field named after its remote name.
            if (originUrl.contains(GameWebHelper.gameImageKdZs)) {
                try {
                    // Opens the prefixed asset name, not the remote one.
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageKdZsFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageYi9F)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageYi9FFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImage1BBq)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImage1BBqFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageK8he)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageK8heFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageMhWJ)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageMhWJFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageWsZO)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageWsZOFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageFAUf)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageFAUfFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageRSfZ)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageRSfZFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageV68U)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageV68UFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageUfBJ)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageUfBJFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageKrPR)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageKrPRFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageXaAZ)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageXaAZFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImage3dT8)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImage3dT8File);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageIFCq)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageIFCqFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageA3z5)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageA3z5File);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (originUrl.contains(GameWebHelper.gameImageNCuC)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImageNCuCFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Last game image; adding another means a new remote-name field, a new asset-name
            // field and a branch like this one.
            if (originUrl.contains(GameWebHelper.gameImage7exy)) {
                try {
                    InputStream inputStream = activity.getApplication().getAssets().open(GameWebHelper.gameImage7exyFile);
                    return new WebResourceResponse(null, "", 200, "ok", responseHeaders, inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached when no name matched or every matching asset failed to open; the superclass
            // result lets the WebView load the request normally.
            return super.shouldInterceptRequest(webView,webResourceRequest);
        }
    }
}
