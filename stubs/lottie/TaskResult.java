// Stands in for the animation library's task result: either a value or the exception that replaced it.
package lottie;

public final class TaskResult {
    public final Object value;
    public final Throwable exception;

    public TaskResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public TaskResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
