// Stands in for the sign-in library's token-refresh failure that makes the refresher retry.
package auth;

public class TokenRefreshException extends Exception {
    public TokenRefreshException(String message) {
        super(message);
    }
}
