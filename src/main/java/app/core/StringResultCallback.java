/*
 * Callback that reports a result string on success or an error string on failure.
 */
package app.core;

public interface StringResultCallback {
    void onSuccess(String result);
    void onFailure(String error);
}
