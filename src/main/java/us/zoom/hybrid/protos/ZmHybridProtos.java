/*
 * Immutable value messages passed between the web containers and the engine, made either by a
 * constructor or by a builder. Each constructor copies the collections it is given, so later
 * changes to the caller's map or list do not reach a message already built. Null headers become an
 * empty HttpsHeaders and null domain lists become empty lists, so those getters never return null.
 * HttpsHeaders and UnifyWebViewInitPara hand out unmodifiable views, while
 * NavigateParamWithDomains and LocalPathInfo hand out their own copied list itself.
 */
package us.zoom.hybrid.protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Messages exchanged between the hybrid web containers and the engine. */
public final class ZmHybridProtos {
    private ZmHybridProtos() {
    }

    /** What the error page shows: an error code and its message. */
    public static final class ShowErrorPageParam {
        private final int errorCode;
        private final String errorMsg;

        public ShowErrorPageParam(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /** Extra HTTP headers sent with a page load. */
    public static final class HttpsHeaders {
        private final Map<String, String> headers;

        private HttpsHeaders(Map<String, String> headers) {
            // The builder's map is copied before it is wrapped, so further putHeaders calls on the
            // same builder do not change headers already built, and writes through getHeadersMap
            // throw UnsupportedOperationException.
            this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
        }

        public Map<String, String> getHeadersMap() {
            return headers;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Map<String, String> headers = new HashMap<>();

            public Builder putHeaders(String name, String value) {
                // A repeated name replaces the earlier value: putHeaders("A", "1").putHeaders("A",
                // "2") builds a single header A=2.
                headers.put(name, value);
                return this;
            }

            public HttpsHeaders build() {
                return new HttpsHeaders(headers);
            }
        }
    }

    /** Load url with headers. */
    public static final class NavigateParam {
        private final String url;
        private final HttpsHeaders headers;

        public NavigateParam(String url, HttpsHeaders headers) {
            this.url = url;
            // Null headers are replaced by an empty set, so getHeaders never returns null; url is
            // stored unchecked and may be null.
            this.headers = headers == null ? HttpsHeaders.newBuilder().build() : headers;
        }

        public String getUrl() {
            return url;
        }

        public HttpsHeaders getHeaders() {
            return headers;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Defaults are an empty url and no headers. The builder keeps whatever setHeaders is
             * given, including null, and the NavigateParam constructor turns null into an empty
             * set at build time.
             */
            private String url = "";
            private HttpsHeaders headers = HttpsHeaders.newBuilder().build();

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public String getUrl() {
                return url;
            }

            public HttpsHeaders getHeaders() {
                return headers;
            }

            public Builder setHeaders(HttpsHeaders headers) {
                this.headers = headers;
                return this;
            }

            public NavigateParam build() {
                return new NavigateParam(url, headers);
            }
        }
    }

    /** Load url with headers, limiting the page to (or keeping it away from) the listed domains. */
    public static final class NavigateParamWithDomains {
        private final String url;
        private final HttpsHeaders headers;
        private final List<String> domains;
        private final boolean allowDomains;

        public NavigateParamWithDomains(String url, HttpsHeaders headers, List<String> domains, boolean allowDomains) {
            this.url = url;
            this.headers = headers == null ? HttpsHeaders.newBuilder().build() : headers;
            // Copying means later changes to the caller's list are not seen here; getDomainsList
            // returns this same copy, not a new one.
            this.domains = domains == null ? new ArrayList<>() : new ArrayList<>(domains);
            this.allowDomains = allowDomains;
        }

        public String getUrl() {
            return url;
        }

        public HttpsHeaders getHeaders() {
            return headers;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every later
         * reader of this message.
         */
        public List<String> getDomainsList() {
            return domains;
        }

        public boolean getIsAllowDomains() {
            return allowDomains;
        }
    }

    /** An offline web app on disk (a folder or a zip) and the domains its pages may reach. */
    public static final class LocalPathInfo {
        private final String filePath;
        private final String indexFile;
        private final boolean replaceOld;
        private final boolean isZip;
        private final String localDomain;
        private final String homePath;
        private final List<String> domains;
        private final boolean allowDomains;

        /**
         * Only domains is checked for null; the strings are stored as given, so a null filePath or
         * indexFile stays null.
         */
        public LocalPathInfo(String filePath, String indexFile, boolean replaceOld, boolean isZip, String localDomain,
                String homePath, List<String> domains, boolean allowDomains) {
            this.filePath = filePath;
            this.indexFile = indexFile;
            this.replaceOld = replaceOld;
            this.isZip = isZip;
            this.localDomain = localDomain;
            this.homePath = homePath;
            // As in NavigateParamWithDomains: null becomes an empty list, otherwise a copy made at
            // construction.
            this.domains = domains == null ? new ArrayList<>() : new ArrayList<>(domains);
            this.allowDomains = allowDomains;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getIndexFile() {
            return indexFile;
        }

        public boolean getReplaceOld() {
            return replaceOld;
        }

        public boolean getIsZip() {
            return isZip;
        }

        public String getLocalDomain() {
            return localDomain;
        }

        public String getHomePath() {
            return homePath;
        }

        public List<String> getDomainsList() {
            return domains;
        }

        public boolean getIsAllowDomains() {
            return allowDomains;
        }
    }

    /** How the engine sets up a unified web view: app type, instance, home URL, UA suffix, domains. */
    public static final class UnifyWebViewInitPara {
        private final int unifyWebViewAppType;
        private final String instName;
        private final String homeUrl;
        private final String userAgentSuffix;
        private final List<String> allowDomains;

        /**
         * Reads the builder's current values; the domain list is copied and made unmodifiable, so
         * the builder can go on adding domains without changing this message.
         */
        private UnifyWebViewInitPara(Builder builder) {
            this.unifyWebViewAppType = builder.unifyWebViewAppType;
            this.instName = builder.instName;
            this.homeUrl = builder.homeUrl;
            this.userAgentSuffix = builder.userAgentSuffix;
            this.allowDomains = Collections.unmodifiableList(new ArrayList<>(builder.allowDomains));
        }

        public int getUnifyWebViewAppType() {
            return unifyWebViewAppType;
        }

        public String getInstName() {
            return instName;
        }

        public String getHomeUrl() {
            return homeUrl;
        }

        public String getUserAgentSuffix() {
            return userAgentSuffix;
        }

        public List<String> getAllowDomainList() {
            return allowDomains;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Stays 0 when setUnifyWebViewAppType is never called, while the string fields default
             * to the empty string rather than null.
             */
            private int unifyWebViewAppType;
            private String instName = "";
            private String homeUrl = "";
            private String userAgentSuffix = "";
            private final List<String> allowDomains = new ArrayList<>();

            public Builder setUnifyWebViewAppType(int type) {
                this.unifyWebViewAppType = type;
                return this;
            }

            public Builder setInstName(String instName) {
                this.instName = instName;
                return this;
            }

            public Builder setHomeUrl(String homeUrl) {
                this.homeUrl = homeUrl;
                return this;
            }

            public Builder setUserAgentSuffix(String userAgentSuffix) {
                this.userAgentSuffix = userAgentSuffix;
                return this;
            }

            /**
             * Appends to what earlier calls added, keeping duplicates and order: adding ["a", "b"]
             * and then ["b"] gives [a, b, b]. A null iterable throws NullPointerException.
             */
            public Builder addAllAllowDomainList(Iterable<String> domains) {
                for (String domain : domains) {
                    allowDomains.add(domain);
                }
                return this;
            }

            public UnifyWebViewInitPara build() {
                // Each build makes a new message, independent of earlier builds from this builder
                // and of later changes to it.
                return new UnifyWebViewInitPara(this);
            }
        }
    }
}
