/*
 * Maps JavaScript function names to the JsApi instance that serves each one; getRegister finds a
 * constant by its name, and the accessors expose both parts.
 */
package us.zoom.unite.jsapi;

import us.zoom.proguard.ClipboardReadJsApi;
import us.zoom.proguard.ClipboardWriteJsApi;
import us.zoom.proguard.CloseWebViewJsApi;
import us.zoom.proguard.JsApi;
import us.zoom.proguard.OpenLinkJsApi;

/**
 * All js apis are registered here
 */
public enum UniteJsApiRegister {

    // for webview.closeWebview
    CLOSE_WEBVIEW("webview.closeWebview", new CloseWebViewJsApi()),

    OPEN_LINK_IN_BROWSER("common.openLinkInBrowser", new OpenLinkJsApi()),

    //剪贴板相关
    CLIPBOARD_READ("clipboard.read", new ClipboardReadJsApi()),
    CLIPBOARD_WRITE("clipboard.write", new ClipboardWriteJsApi()),

    ;

    private final String funcName;

    /**
     * Each constant builds its JsApi once when the enum loads, so every lookup of the same name
     * shares one instance.
     */
    private final transient JsApi jsApi;

    UniteJsApiRegister(String funcName, JsApi jsApi) {
        this.funcName = funcName;
        this.jsApi = jsApi;
    }

    public static UniteJsApiRegister getRegister(String name) {
        // Scans in declaration order and returns the first match; an unknown or null name falls
        // through to null.
        for (UniteJsApiRegister register : values()) {
            if(register.funcName.equals(name)) {
                return register;
            }
        }
        return null;
    }

    public String getFuncName() {
        return funcName;
    }

    public JsApi getJsApi() {
        return jsApi;
    }
}
