/*
 * Lets the user drag a chat input area, the anchor view, between three height modes: COMPACT, HALF
 * and FULL. Touches on the inflated handle go to a gesture detector whose DragListener resizes the
 * anchor live, switches the mode at height thresholds and snaps to the mode's height when the drag
 * ends. A global layout listener on the anchor records the compact content height and re-applies
 * the HALF or FULL height after each layout pass. The shared fields mode, dragging and
 * compactHeight link the two paths. postResize starts a chain of handler posts: onResizeStarted,
 * then FULL sizing and notification, then a refresh that reports onModeApplied.
 */
package com.belrozo.videobox.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ChatInputDraggableListener;
import us.zoom.videomeetings.R;

public class ZmChatInputDraggableView extends ConstraintLayout {

    /**
     * While false, setVisibility forces GONE, so enabling resizing does not by itself show the
     * view; setVisibility has to be called again afterwards.
     */
    boolean resizingEnabled = false;
    private ZmChatInputDraggableMode mode = ZmChatInputDraggableMode.COMPACT;

    /**
     * Lower bound for dragging and the base of the 1.2× compact threshold; it stays 0 until the
     * first layout pass in COMPACT mode.
     */
    private int compactHeight = 0;
    private View anchorView;
    private WeakReference<View> anchorRef;
    /**
     * While true, adjustAnchorHeight does nothing and compactHeight is not updated, so layout
     * passes during a drag cannot overwrite the height the finger sets.
     */
    private boolean dragging = false;
    private ChatInputDraggableListener chatInputListener;
    private final DragListener dragListener = new DragListener();
    private ZmGestureDetector gestureDetector;
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Once the detector exists, every touch is consumed so the whole gesture sequence
            // reaches it.
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
            return false;
        }
    };
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View anchorView = anchorRef != null ? anchorRef.get() : null;
            // Captures the height only in COMPACT mode and outside a drag; at those times the
            // anchor holds its wrap-content size rather than a drag or mode height.
            if (anchorView != null && !dragging && mode == ZmChatInputDraggableMode.COMPACT) {
                compactHeight = anchorView.getHeight();
            }
            adjustAnchorHeight();
        }
    };

    public ZmChatInputDraggableView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ZmChatInputDraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ZmChatInputDraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public ZmChatInputDraggableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.zm_chat_input_draggable_view, this);
        view.setOnTouchListener(touchListener);
        gestureDetector = new ZmGestureDetector(context);
        gestureDetector.setOnGestureListener(dragListener);
    }

    public ZmChatInputDraggableMode getMode() {
        return mode;
    }

    public void setChatInputDraggableListener(ChatInputDraggableListener chatInputDraggableListener) {
        this.chatInputListener = chatInputDraggableListener;
    }

    public void setResizingEnabled(boolean enable) {
        resizingEnabled = enable;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(!resizingEnabled ? GONE : visibility);
    }

    public void detachAnchor() {
        // Removes the layout listener before clearing the reference; once anchorView is null, the
        // listener can no longer be reached to remove it.
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        anchorView = null;
        chatInputListener = null;
    }

    public void resetToCompact() {
        this.mode = ZmChatInputDraggableMode.COMPACT;

        if (anchorView != null) {
            ViewGroup.LayoutParams lp = anchorView.getLayoutParams();
            // WRAP_CONTENT lets the next layout pass measure the content height, which the layout
            // listener then stores as compactHeight. adjustAnchorHeight changes nothing in COMPACT
            // mode.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            anchorView.setLayoutParams(lp);
        }

        adjustAnchorHeight();

        if (chatInputListener != null) {
            // Listeners receive onModeChanged(COMPACT) first and then onModeReset.
            chatInputListener.onModeChanged(this.mode);
            chatInputListener.onModeReset();
        }
    }

    public void setAnchorView(View view) {
        this.anchorRef = new WeakReference<>(view);
        this.anchorView = view;

        // layout listener
        if (view != null) {
            // Each call adds the listener again, so pair each call with detachAnchor to avoid
            // duplicate callbacks on the same view.
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void postResize(WeakReference<Handler> refHandler) {
        if (anchorView == null) {
            return;
        }

        // The anchor and listener are handed to the posted steps only as weak references, so each
        // step must cope with them having been cleared by the time it runs.
        WeakReference<View> refAnchorView = new WeakReference<>(anchorView);
        WeakReference<ChatInputDraggableListener> refChatInputListener = new WeakReference<>(chatInputListener);

        Handler handler = refHandler.get();
        if (handler == null) {
            return;
        }

        handler.post(() -> {
            applyCompactMode(refChatInputListener, refHandler, refAnchorView);
        });
    }

    public class DragListener extends ZmGestureDetector.SimpleOnGestureListener {
        /**
         * Set from the anchor's measured height in onDragBegan; onDragging measures its offset
         * from this value.
         */
        private int dragStartHeight = -1;

        @Override
        public void onDragging(float offsetX, float offsetY, float x, float y) {
            if (anchorView == null) {
                return;
            }

            // Stays 0 outside an Activity, in which case the clamp below pins the height to
            // compactHeight.
            int maxHeight = 0;
            if (getContext() instanceof Activity) {
                int[] viewLocation = new int[]{0, 0};
                Rect frame = new Rect();
                anchorView.getLocationOnScreen(viewLocation);
                Window w = ((Activity) getContext()).getWindow();
                w.getDecorView().getWindowVisibleDisplayFrame(frame);
                // Distance from the top of the visible window frame to the anchor's bottom edge,
                // minus a 10 px margin. Example: anchor top at 800, height 200, frame top 60 gives
                // 800 + 200 − 60 − 10 = 930.
                maxHeight = viewLocation[1] + anchorView.getHeight() - frame.top - 10;
            }

            // An upward drag gives a negative offsetY, so the height grows. Example: start 200
            // with offsetY −300 gives 500.
            int draggingHeight = (int) (dragStartHeight + offsetY * -1);

            ViewGroup.LayoutParams lp = anchorView.getLayoutParams();
            // Clamps the height into [compactHeight, maxHeight]. With maxHeight 930 and
            // compactHeight 180, a 500 stays 500. The mode tests below use the unclamped
            // draggingHeight.
            lp.height = Math.max(Math.min(draggingHeight, maxHeight), compactHeight);
            anchorView.setLayoutParams(lp);

            // The FULL test comes first and each branch returns. Example: with maxHeight 930 and
            // compactHeight 180, FULL starts above 744 and COMPACT below 216. Exact boundary
            // values match no branch and keep the current mode.
            if (draggingHeight > maxHeight * 0.8 && mode != ZmChatInputDraggableMode.FULL) {
                mode = ZmChatInputDraggableMode.FULL;

                // notify listener
                ChatInputDraggableListener listener = chatInputListener;
                if (listener != null) {
                    listener.onModeChanged(ZmChatInputDraggableMode.FULL);
                }
                return;
            }

            if (draggingHeight < compactHeight * 1.2 && mode != ZmChatInputDraggableMode.COMPACT) {
                mode = ZmChatInputDraggableMode.COMPACT;

                // notify listener
                ChatInputDraggableListener listener = chatInputListener;
                if (listener != null) {
                    listener.onModeChanged(ZmChatInputDraggableMode.COMPACT);
                }
                return;
            }

            // Between the two thresholds the mode becomes HALF. Listeners are notified only on an
            // actual change, so a long drag inside one band sends one callback.
            if (draggingHeight < maxHeight * 0.8 && draggingHeight > compactHeight * 1.2) {
                if (mode != ZmChatInputDraggableMode.HALF) {
                    mode = ZmChatInputDraggableMode.HALF;

                    // notify listener
                    ChatInputDraggableListener listener = chatInputListener;
                    if (listener != null) {
                        listener.onModeChanged(ZmChatInputDraggableMode.HALF);
                    }
                }
            }
        }

        @Override
        public void onDragBegan(float x, float y) {
            View theView = anchorView;
            if (theView == null) {
                return;
            }
            dragging = true;
            // After compact mode, the params hold WRAP_CONTENT (-2), so the drag starts from the
            // measured height instead of the params.
            dragStartHeight = theView.getHeight();

            ChatInputDraggableListener listener = chatInputListener;
            if (listener != null) {
                // Reports COMPACT as the start mode whatever the current mode is.
                listener.onResizeStarted(ZmChatInputDraggableMode.COMPACT);
            }
        }

        @Override
        public void onDragFinished(float x, float y) {
            // Cleared before adjustAnchorHeight, which would otherwise return at once and leave
            // the drag height in place.
            dragging = false;
            View theView = anchorView;
            if (theView != null && mode == ZmChatInputDraggableMode.COMPACT) {
                ViewGroup.LayoutParams lp = theView.getLayoutParams();
                lp.height = LayoutParams.WRAP_CONTENT;

                // set height = WRAP_CONTENT to make sure its height is content height
                anchorView.setLayoutParams(lp);
            }
            // adjust height
            adjustAnchorHeight();

            // notify listener
            ChatInputDraggableListener listener = chatInputListener;
            if (listener != null) {
                listener.onModeApplied(mode);
            }
        }
    }

    private void refreshLayout(WeakReference<ChatInputDraggableListener> listenerRef) {
        adjustAnchorHeight();

        ChatInputDraggableListener listener = listenerRef.get();
        if (listener != null) {
            listener.onModeApplied(mode);
        }
    }

    private void adjustAnchorHeight() {
        View theAnchorView = anchorView;
        // Skipped during a drag or without an anchor. COMPACT mode matches neither branch below,
        // so the anchor keeps whatever height its params hold.
        if (dragging || theAnchorView == null) {
            return;
        }

        int maxHeight = 0;
        if (getContext() instanceof Activity) {
            int[] viewLocation = new int[]{0, 0};
            Rect frame = new Rect();
            theAnchorView.getLocationOnScreen(viewLocation);
            Window w = ((Activity) getContext()).getWindow();
            w.getDecorView().getWindowVisibleDisplayFrame(frame);
            maxHeight = viewLocation[1] + theAnchorView.getHeight() - frame.top - 10;
        }

        if (mode == ZmChatInputDraggableMode.HALF) {
            ViewGroup.LayoutParams lp = theAnchorView.getLayoutParams();
            // Integer halving; for example, 930 gives 465.
            int halfHeight = maxHeight / 2;
            // setLayoutParams requests a new layout, which fires the layout listener again;
            // writing only when the value differs stops that from repeating endlessly.
            if (lp.height != halfHeight) {
                lp.height = halfHeight;
                theAnchorView.setLayoutParams(lp);
            }
        } else if (mode == ZmChatInputDraggableMode.FULL) {
            ViewGroup.LayoutParams lp = theAnchorView.getLayoutParams();
            if (lp.height != maxHeight) {
                lp.height = maxHeight;
                theAnchorView.setLayoutParams(lp);
            }
        }
    }

    private void applyFullMode(WeakReference<View> refView, WeakReference<ChatInputDraggableListener> listenerRef,
            WeakReference<Handler> refHandler) {
        // The mode is set before the view check, so it is FULL even when the view is already gone
        // and nothing is resized.
        this.mode = ZmChatInputDraggableMode.FULL;

        View theView = refView.get();
        if (theView == null) {
            return;
        }

        int height = 0;
        if (getContext() instanceof Activity) {
            int[] viewLocation = new int[]{0, 0};
            Rect frame = new Rect();
            theView.getLocationOnScreen(viewLocation);
            Window w = ((Activity) getContext()).getWindow();
            w.getDecorView().getWindowVisibleDisplayFrame(frame);
            // Same visible-frame formula as in adjustAnchorHeight; outside an Activity the height
            // stays 0.
            height = viewLocation[1] + theView.getHeight() - frame.top - 10;
        }
        ViewGroup.LayoutParams lp = theView.getLayoutParams();
        lp.height = height;
        theView.setLayoutParams(lp);

        ChatInputDraggableListener listener = listenerRef.get();
        if (listener != null) {
            listener.onModeChanged(this.mode);
        }

        Handler handler = refHandler.get();
        if (handler == null) {
            return;
        }

        // A refresh on a later handler turn re-applies the FULL height through adjustAnchorHeight
        // and then reports onModeApplied.
        handler.post(() -> {
            refreshLayout(listenerRef);
        });
    }

    private void applyCompactMode(WeakReference<ChatInputDraggableListener> listenerRef,
            WeakReference<Handler> refHandler, WeakReference<View> refView) {
        ChatInputDraggableListener listener = listenerRef.get();
        if (listener != null) {
            // Despite the method name, this only reports onResizeStarted(COMPACT); the posted step
            // then switches to FULL.
            listener.onResizeStarted(ZmChatInputDraggableMode.COMPACT);
        }

        Handler handler = refHandler.get();
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            applyFullMode(refView, listenerRef, refHandler);
        });
    }

    public static void postCompactMode(ZmChatInputDraggableView view,
            WeakReference<ChatInputDraggableListener> refChatInputListener,
            WeakReference<Handler> refHandler,
            WeakReference<View> refView) {
        // Runs the first step at once on the calling thread; only the later steps go through the
        // handler.
        view.applyCompactMode(refChatInputListener, refHandler, refView);
    }

    public static void postFullMode(ZmChatInputDraggableView view,
            WeakReference<View> refView,
            WeakReference<ChatInputDraggableListener> refChatInputListener,
            WeakReference<Handler> refHandler) {
        view.applyFullMode(refView, refChatInputListener, refHandler);
    }

    public static void refreshWithListener(ZmChatInputDraggableView view,
            WeakReference<ChatInputDraggableListener> listenerRef) {
        // Runs immediately, so call it on the thread that owns the view.
        view.refreshLayout(listenerRef);
    }
}
