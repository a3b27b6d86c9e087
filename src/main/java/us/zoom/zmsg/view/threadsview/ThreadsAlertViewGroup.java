/*
 * Vertical container for a thread screen's banner alerts. bindAlerts builds a shared context and a
 * fixed set of alert items. After that, showAlert and removeAlert select items by type, and each
 * item adds or removes its own view in this layout. Window attach and detach are forwarded to
 * every item, and rebinding tears down the old items first. Before the first bindAlerts call,
 * showAlert and removeAlert do nothing.
 */
package us.zoom.zmsg.view.threadsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.zoom.proguard.AlertContext;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.MessengerContext;
import us.zoom.proguard.ThreadsCallbacks;
import us.zoom.proguard.ThreadsChatOptionAlert;
import us.zoom.proguard.ThreadsLimitAlert;
import us.zoom.proguard.ThreadsMuteAlert;
import us.zoom.proguard.ThreadsNetworkAlert;
import us.zoom.proguard.ThreadsOfflineAlert;
import us.zoom.proguard.ThreadsRetryAlert;
import us.zoom.proguard.ThreadsSyncAlert;
import us.zoom.proguard.ThreadsTipAlert;
import us.zoom.zmsg.view.mm.thread.SessionModel;
import us.zoom.zmsg.view.mm.thread.ThreadsBodyPresenter;

public class ThreadsAlertViewGroup extends LinearLayout {

	/**
	 * Null until bindAlerts runs, and replaced as a whole on each rebind.
	 */
	private List<ThreadsAlertItem<?>> alertItems; // Stores all alerts
    /**
     * Shared by every item of the current binding; each item reaches this layout through
     * getContainer.
     */
    private AlertContext alertContext;

    public ThreadsAlertViewGroup(Context context) {
        this(context, null);
    }

    // Bind all alerts
    public void bindAlerts(MessengerContext messengerContext, ThreadsBodyPresenter<?> presenter, SessionModel sessionModel, ThreadsCallbacks threadsCallbacks) {
        // Initialize the AlertContext with the provided parameters
        this.alertContext = new AlertContext() {
            @Override
            public ViewGroup getContainer() {
                return ThreadsAlertViewGroup.this;
            }

            @Override
            public MessageItemData getMessengerInst() {
                // Resolved from the messenger context on each call rather than captured at bind
                // time.
                return messengerContext.getMessengerInst();
            }

            @Override
            public SessionModel getSessionModel() {
                return sessionModel;
            }

            @Override
            public ThreadsCallbacks getCallbacks() {
                return threadsCallbacks;
            }

            @Override
            public ThreadsBodyPresenter<?> getPresenter() {
                return presenter;
            }
        };

        // Remove and detach all existing alert items before rebinding
        if (alertItems != null) {
            // Old items drop their views first and then get onDetached, so no view from the
            // previous binding stays in the layout and each old item gets a final detach callback.
            for (ThreadsAlertItem<?> alertItem : alertItems) {
                alertItem.remove();
                alertItem.onDetached();
            }
        }

        // Initialize alert items with the alertContext
        alertItems = new ArrayList<>(Arrays.asList(
                new ThreadsNetworkAlert(alertContext),
                new ThreadsMuteAlert(alertContext),
                new ThreadsSyncAlert(alertContext),
                new ThreadsOfflineAlert(alertContext),
                new ThreadsLimitAlert(alertContext),
                new ThreadsRetryAlert(alertContext),
                new ThreadsTipAlert(alertContext)
        ));

        // Add the ThreadsChatOptionAlert only if the chat option enables it
        if (messengerContext.getChatOption().isAlertEnabled()) {
            // Appended last, so it comes after the fixed items when showAlert or removeAlert scan
            // the list.
            alertItems.add(new ThreadsChatOptionAlert(alertContext));
        }

        // If the layout is already in a window, onAttachedToWindow has already run, so the new
        // items get their attach callback here instead.
        if (isAttachedToWindow()) {
            for (ThreadsAlertItem<?> alertItem : alertItems) {
                alertItem.onAttached();
            }
        }
    }

    public ThreadsAlertViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public ThreadsAlertViewGroup(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Vertical orientation stacks the alert views; items not marked add-to-top are appended at
		// the bottom.
		setOrientation(LinearLayout.VERTICAL);
	}

	public void removeAlert(AlertType alertType) {
        if (alertItems == null) {
            return;
        }
        // Every item whose type matches is removed, not just the first; types are compared by
        // identity.
        for (ThreadsAlertItem<?> threadsAlertItem : alertItems) {
            if (threadsAlertItem.getAlertType() == alertType) {
                threadsAlertItem.remove();
            }
        }
    }

    // Show a specific type of alert
    public void showAlert(AlertType alertType) {
        if (alertItems == null) {
            return;
        }
        for (ThreadsAlertItem<?> alert : alertItems) {
            if (alert.getAlertType() == alertType) {
                // show recreates the item's view on each call, replacing any view it already had.
                alert.show();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers the case where bindAlerts ran before the layout was attached.
        if (alertItems != null) {
            for (ThreadsAlertItem<?> alertItem : alertItems) {
                alertItem.onAttached();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (alertItems != null) {
            for (ThreadsAlertItem<?> alertItem : alertItems) {
                alertItem.onDetached();
            }
        }
    }
}
