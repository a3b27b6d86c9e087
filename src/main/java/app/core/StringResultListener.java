/*
 * Listener that receives a response body on success or an error body on failure.
 */
package app.core;

public interface StringResultListener
{
    void onSuccess(String responseBody);
    void onFailure(String errorBody);
}
