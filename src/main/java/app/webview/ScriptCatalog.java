/*
 * Holds the fixed page scripts as a single list, built once when the class loads and filled in
 * ScriptList's constructor.
 */
package app.webview;

import java.util.ArrayList;

public final class ScriptCatalog {
    /**
     * The field is final, but the list it refers to stays mutable.
     */
    public static final ScriptList injectScripts = new ScriptList();

    // JavaScript snippets run on the game page to replace its header, footer and dialogs
    public static class ScriptList extends ArrayList<String> {
        public ScriptList(){
            // Each element is one standalone statement. The Java escapes produce a JavaScript
            // single-quoted string in which \\n becomes a newline and \\\" a double quote.
            // Indexing [0] throws in the page when no element matches.
            add("document.getElementsByClassName('tool mt10 cf')[0].innerHTML = '\\n" +
                    " <img src=\"https://fs.img4399.com/ma~238974_logo2_aa0f.jpg\" style=\"border: 2px solid #a1a1a1;border-radius: 13px;height:70px;width:70px;float:left;\" alt=\"\">" +
                    "<p class=\"name\"  style=\"font-weight:bold;font-size:20px;margin-left:23%;margin-top:3%;\" >激战亚拉特</p>\\n" +
                    "  <p class=\"nr\"  style=\"margin-left:23%;line-height:250%;color:#7A91CB;\" >查看游戏详情，了解更多精彩~ " +
                    " <a class=\"fr zq j-back-tool\" onclick=\\\"window.seven.to7723game()\\\" >游戏详情</a>" +
                    "</p> ';");
            // Relies on the page defining jQuery's $.
            add("$(\".j-game-detail\").remove();");
            add("document.getElementsByTagName('footer')[0].innerHTML = '\\n" +
                    "    <p  style=\"background: #081436; text-align: center; color: #ffffff; line-height: .45rem; padding: .25rem 0 0; height: 1.4rem;;color:#7A91CB;\" >更多实用游戏工具，尽在乐游APP</p>\\n" +
                    " '");
            // Empties the first client_dialog element.
            add("document.getElementsByTagName('client_dialog')[0].innerHTML = '\\n " +
                    "';");
        }
    }
}
