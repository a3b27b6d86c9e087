// Stands in for the UI toolkit's selection layout: the current info, the previous selection and the moving handle.
package diffcursor;

public final class DiffCursor {
    public final Object currentInput;
    public final Object lastResult;
    public final boolean isForward;

    public DiffCursor(Object currentInput, Object lastResult, boolean isForward) {
        this.currentInput = currentInput;
        this.lastResult = lastResult;
        this.isForward = isForward;
    }
}
