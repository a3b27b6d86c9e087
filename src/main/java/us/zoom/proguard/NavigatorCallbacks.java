package us.zoom.proguard;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The navigator of a web container, and the domain policy its pages load under. */
public interface NavigatorCallbacks extends NavigatorListener {

    /**
     * Which hosts a page may reach: with allowDomains only the listed ones, otherwise all but the
     * listed ones. "*.example.com" matches every host ending in ".example.com".
     */
    final class DomainPolicy {
        private final List<String> domains;
        private final boolean allowDomains;

        public DomainPolicy(List<String> domains, boolean allowDomains) {
            this.domains = domains == null ? Collections.<String>emptyList() : new ArrayList<>(domains);
            this.allowDomains = allowDomains;
        }

        public List<String> getDomains() {
            return domains;
        }

        public boolean isAllowDomains() {
            return allowDomains;
        }

        /** An empty block list blocks nothing. */
        public boolean isAllowAll() {
            return !allowDomains && domains.isEmpty();
        }

        /** The answer given instead of a blocked request: an empty 403 page. */
        public static WebResourceResponse blockedResponse() {
            return new WebResourceResponse("text/plain", "utf-8", 403, "Forbidden", null,
                    new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8)));
        }
    }
}
