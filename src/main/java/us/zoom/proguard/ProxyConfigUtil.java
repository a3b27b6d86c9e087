/*
 * Asks the default ProxySelector which proxies apply to a URI and joins the non-direct socket
 * addresses into one string.
 */
package us.zoom.proguard;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

/**
 * Proxy settings for a URI as "host:port" entries joined by ';', or null when the URI goes direct
 * or cannot be parsed.
 */
public final class ProxyConfigUtil {
    private ProxyConfigUtil() {
    }

    public static String getProxyConfigsString(Context context, String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        List<Proxy> proxies;
        try {
            ProxySelector selector = ProxySelector.getDefault();
            if (selector == null) {
                return null;
            }
            // URI.create throws IllegalArgumentException on a malformed string; that is caught
            // below and gives null.
            proxies = selector.select(URI.create(uri));
        } catch (IllegalArgumentException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Proxy proxy : proxies) {
            // DIRECT entries and addresses that are not InetSocketAddress are skipped. Example:
            // [DIRECT, HTTP hostA:8080, HTTP hostB:3128] gives "hostA:8080;hostB:3128".
            if (proxy.type() == Proxy.Type.DIRECT || !(proxy.address() instanceof InetSocketAddress)) {
                continue;
            }
            InetSocketAddress address = (InetSocketAddress) proxy.address();
            if (sb.length() > 0) {
                sb.append(';');
            }
            // getHostString returns the host as given, without a reverse lookup.
            sb.append(address.getHostString()).append(':').append(address.getPort());
        }
        // A list holding only DIRECT entries gives null, the same as no proxy at all.
        return sb.length() == 0 ? null : sb.toString();
    }
}
