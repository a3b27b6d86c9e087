// Stands in for the animation library's loading task: its result and its success and failure listeners.
package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LottieAnimationTask {
    public volatile TaskResult result;
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
}
