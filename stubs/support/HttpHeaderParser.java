// Stands in for the pager library's accessibility provider that holds its pager view.
package support;

public final class HttpHeaderParser {
    public final Object pagerView;

    public HttpHeaderParser(Object pagerView) {
        this.pagerView = pagerView;
    }
}
