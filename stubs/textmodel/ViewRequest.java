// Stands in for the UI toolkit's input handed to a binder factory.
package textmodel;

public final class ViewRequest {
}
