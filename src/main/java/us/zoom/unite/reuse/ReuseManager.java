package us.zoom.unite.reuse;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import us.zoom.proguard.ReuseHolder;
import us.zoom.proguard.WebViewWrapper;
import us.zoom.unite.logic.UniteLogic;

/** The web views kept for reuse, one per URL; a kept one is taken at most once. */
public final class ReuseManager {
    private static final ReuseManager INSTANCE = new ReuseManager();

    private final Map<String, ReuseHolder> holders = new HashMap<>();

    private ReuseManager() {
    }

    public static ReuseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String url, ReuseHolder holder) {
        if (url == null || holder == null) {
            return;
        }
        holders.put(url, holder);
    }

    /** Removes and returns the holder kept for url; null when none is kept or it is invalid. */
    public synchronized ReuseHolder take(String url) {
        if (url == null) {
            return null;
        }
        ReuseHolder holder = holders.remove(url);
        if (holder == null) {
            return null;
        }
        WebViewWrapper wrapper = holder.getWrapper();
        if (wrapper instanceof ReuseUniteSafeWebViewWrapper && ((ReuseUniteSafeWebViewWrapper) wrapper).isInvalid()) {
            return null;
        }
        return holder;
    }

    /** Drops the holder kept for url, destroying its web view. */
    public void remove(String url) {
        ReuseHolder holder;
        synchronized (this) {
            holder = url == null ? null : holders.remove(url);
        }
        if (holder != null) {
            holder.getWrapper().destroy();
        }
    }

    /** A kept web view lost its renderer: it is dropped and its stand-in logic released. */
    public void onRenderProcessGone(UniteLogic<?> logic, WebView webView, RenderProcessGoneDetail detail) {
        synchronized (this) {
            Iterator<Map.Entry<String, ReuseHolder>> it = holders.entrySet().iterator();
            while (it.hasNext()) {
                WebViewWrapper wrapper = it.next().getValue().getWrapper();
                if (wrapper.getWebView() == webView) {
                    if (wrapper instanceof ReuseUniteSafeWebViewWrapper) {
                        ((ReuseUniteSafeWebViewWrapper) wrapper).markInvalid();
                    }
                    it.remove();
                }
            }
        }
        if (logic != null) {
            logic.release();
        }
    }

    public synchronized int size() {
        return holders.size();
    }
}
