/*
 * Base for a view that adds itself straight to the WindowManager as a floating window and serves
 * as its own LifecycleOwner. showWindow and hideWindow add and remove the view using windowManager
 * and windowParams, which a subclass must assign first. Attach and detach then move the lifecycle
 * between STARTED and CREATED, and window visibility adds RESUMED or steps back through pause and
 * stop.
 */
package app.floating

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import us.zoom.libtools.helper.ZmGestureDetector
import us.zoom.proguard.Logger2
import us.zoom.proguard.TouchHelper

private const val TAG = "AbsFloatingWindow"

// Size passed to the measure specs of both dimensions
private const val WINDOW_MEASURE_SIZE = 5000

abstract class AbsFloatingWindow(context: Context) : FrameLayout(context, null, 0), LifecycleOwner, TouchHelper.Callback {
    /**
     * Both lateinit fields must be assigned before the first showWindow call, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var windowManager: WindowManager

    lateinit var windowParams: WindowManager.LayoutParams

    var gestureDetector: ZmGestureDetector? = null
    var touchHelper: TouchHelper? = null
    /**
     * Keeps addView and removeViewImmediate paired: each is skipped when the flag already says the
     * window is in that state.
     */
    var isShowing: Boolean = false

    /**
     * The registry is built on first use, with this view as its owner; the attach callback is the
     * latest point at which that happens.
     */
    val lifecycleRegistryHolder = kotlin.lazy { LifecycleRegistry(this@AbsFloatingWindow) }

    private val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleRegistryHolder.value

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun hideWindow() {
        Logger2.log(TAG, "hideWindow() called, isShowing=" + this@AbsFloatingWindow.isShowing)
        if (!this@AbsFloatingWindow.isShowing) {
            return
        }
        // removeViewImmediate detaches synchronously, so onDetachedFromWindow has already dropped
        // the lifecycle to CREATED by the time the flag is cleared.
        this@AbsFloatingWindow.windowManager.removeViewImmediate(this@AbsFloatingWindow)
        this@AbsFloatingWindow.isShowing = false
    }

    fun showWindow() {
        Logger2.log(TAG, "showWindow() called, isShowing=" + this@AbsFloatingWindow.isShowing)
        if (this@AbsFloatingWindow.isShowing) {
            return
        }
        this@AbsFloatingWindow.windowManager.addView(
            this@AbsFloatingWindow,
            this@AbsFloatingWindow.windowParams
        )
        // The flag is set only after addView returns, so if addView throws, the window still
        // counts as hidden and a later call can retry.
        this@AbsFloatingWindow.isShowing = true
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching lifts the lifecycle only to STARTED; RESUMED comes from
        // onWindowVisibilityChanged.
        this.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        this.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        Logger2.log(TAG, "onAttachedToWindow() called, lifecycle currentState=" + this.lifecycleRegistry.currentState)
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching steps down to CREATED from whatever state was reached, so a later attach can start it again.
        this.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        Logger2.log(TAG, "onDetachedFromWindow() called, lifecycle currentState=" + this.lifecycleRegistry.currentState)
    }

    public final override fun onLayout(
        isChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        Logger2.trace(TAG, "onLayout() called")
        super.onLayout(isChanged, left, top, right, bottom)
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Logger2.trace(TAG, "onMeasure() called")
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Each dimension keeps its incoming mode, but its size is replaced with
        // WINDOW_MEASURE_SIZE. Example: AT_MOST 1080 becomes AT_MOST 5000, so children are not
        // limited by the value passed in.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(WINDOW_MEASURE_SIZE, widthMode), MeasureSpec.makeMeasureSpec(
                WINDOW_MEASURE_SIZE, heightMode
            )
        )
    }

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // The detector's result is returned as it is, false included, so with a detector set
            // super.onTouchEvent never sees the event.
            val handled = this.gestureDetector?.onTouchEvent(event)
            if (handled != null) {
                return handled
            }
        }
        return super.onTouchEvent(event)
    }

    public final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != View.VISIBLE) {
            // INVISIBLE and GONE both send pause then stop, which leaves the lifecycle at CREATED.
            if (visibility == View.INVISIBLE || visibility == View.GONE) {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                Logger2.log(TAG, "onWindowVisibilityChanged() called, visibility=" + visibility + ", lifecycle currentState=" + this.lifecycleRegistry.currentState)
            }
        } else {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            Logger2.log(TAG, "onWindowVisibilityChanged() called, visibility=" + visibility + ", lifecycle currentState=" + this.lifecycleRegistry.currentState)
        }
    }
}
