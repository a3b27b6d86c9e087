// Stands in for the sign-in library's network-request callback that holds its token refresher.
package support;

public final class TokenRefreshHolder {
    public final Object refresher;

    public TokenRefreshHolder(Object refresher) {
        this.refresher = refresher;
    }
}
