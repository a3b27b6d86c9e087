// Stands in for the animation library's task listener (success or failure).
package lottie;

public interface ResultListener {
    void onResult(Object result);
}
