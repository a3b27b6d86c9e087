package us.zoom.zmsg.view.threadsview;

import android.view.View;
import android.view.ViewGroup;

import us.zoom.proguard.AlertContext;

/**
 * One alert that owns at most one view in the shared container at a time.
 */
public abstract class ThreadsAlertItem<T extends View> {

    private final AlertContext alertContext; // Holds shared resources and context
    private T view; // Holds the current view instance

    // Constructor
    public ThreadsAlertItem(AlertContext context) {
        this.alertContext = context;
    }

    // Abstract methods to be implemented by specific item subclasses
    public abstract AlertType getAlertType();

    public abstract T createView();

    // Get the associated AlertContext
    public AlertContext getAlertContext() {
        return alertContext;
    }

    // Default method to determine if the item should be added at the top
    public boolean isAddToTop() {
        return false;
    }

    // Lifecycle method called when the item is attached
    public void onAttached() {}

    // Lifecycle method called when the item is detached
    public void onDetached() {}

    // Called when the view is attached
    public void onViewAttached(T view) {}

    // Called when the view is detached
    public void onViewDetached(T view) {}

    // Remove the view from its parent and trigger detach callbacks
    public void remove() {
        // Does nothing when the alert is not showing. The subclass is told before removal, so its
        // view is still in the container during onViewDetached.
        if (view != null) {
            onViewDetached(view);
            getAlertContext().getContainer().removeView(view);
            view = null;
        }
    }

    // Show the view, handling its addition and removal as necessary
    public void show() {
        // Showing again replaces the existing view with a freshly created one; views are never
        // reused.
        if (view != null) {
            onViewDetached(view);
            getAlertContext().getContainer().removeView(view);
        }
        // A null view means nothing is shown and the alert counts as not showing.
        view = createView();
        if (view != null) {
            // For ViewGroup.addView, index -1 appends at the end and 0 puts the view first.
            int index = isAddToTop() ? 0 : -1;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            getAlertContext().getContainer().addView(view, index, params);
            // Called only after the view is in the container.
            onViewAttached(view);
        }
    }
}
