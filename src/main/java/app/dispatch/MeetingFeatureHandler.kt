/*
 * Groups many unrelated callback and factory contracts into one class, and the constructor's
 * `kind` integer picks which behaviour each method follows. Most methods are a `when (kind)` over
 * fixed numbers, so one instance mostly acts in only one of its roles. The only state shared
 * across instances is the lazily built `SingletonHolder.instance` used by `createProvider`.
 * `computeDiff` is the only method with a multi-step path: it reads `cursor.lastResult` and
 * `cursor.currentInput` and builds a new `DiffResult` from them.
 */
package app.dispatch

import binding.BoundBinder
import binding.ComponentFactory
import binding.DefaultBinderMode
import bundles.BundleDecoder
import bundles.BundleParseResult
import bundles.ParcelableItem
import components.ComponentInstance
import components.ComponentRegistrar
import container.ComponentContainer
import dependency.ClassKeyUtils
import dependency.DependencyProvider
import diff.DiffInput
import diff.DiffMode
import diff.DiffRange
import diff.DiffResult
import diffcursor.DiffCursor
import extra.ComponentImplD
import fallback.DefaultComponent
import grouped.ComponentImplE
import grouped.ComponentImplF
import grouped.ComponentImplG
import grouped.ComponentImplH
import grouped.ComponentImplI
import helpers.DiffUtilsHelper
import indexing.TextIndexUtils
import lists.ObservableList
import lists.ServiceRegistry
import parsing.ListParser
import primary.ComponentImplA
import providers.ProviderBinding
import providers.ProviderMarker
import providers.ProviderSource
import providers.SingletonHolder
import results.BundleResult
import results.ParsedResult
import results.ResourceHolder
import secondary.ComponentImplB
import tertiary.ComponentImplC
import textmodel.TextSource
import textmodel.ViewRequest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.rsdeveloper.johntv.MainActivity
import com.rsdeveloper.johntv.MyApp
import com.rsdeveloper.johntv.StartMeetingActivity
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity
import us.zoom.sdk.InMeetingNotificationHandle

/**
 * Holds no state other than `kind`, so two instances with the same `kind` behave the same in every
 * method.
 */
class MeetingFeatureHandler(@JvmField val kind: Int) :
        FeatureMarker,
        DependencyProvider,
        ComponentRegistrar,
        ComponentFactory,
        OnCompleteListener<Any?>,
        InMeetingNotificationHandle,
        BundleDecoder,
        ProviderSource {

    /**
     * Returns the same binder whatever `kind` is, always in `DefaultBinderMode.DEFAULT`.
     */
    override fun createBinder(input: ViewRequest): BoundBinder = BoundBinder(input, DefaultBinderMode.DEFAULT)

    override fun createProvider(container: ComponentContainer): Any {
        // Collects every `ProviderMarker` registered in the container as a set keyed by the marker
        // class.
        val markers = container.getSetOf(ClassKeyUtils.keyOf(ProviderMarker::class.java))
        // Shared holder, created lazily with double-checked locking
        val holder = SingletonHolder.instance ?: synchronized(SingletonHolder::class.java) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating their own holder, so all callers share the first one built.
            SingletonHolder.instance ?: SingletonHolder(0).also { SingletonHolder.instance = it }
        }
        // Builds a new binding on each call, but every binding wraps the same shared holder.
        return ProviderBinding(markers, holder)
    }

    /**
     * Each listed kind maps to one specific component, and any other kind falls back to
     * `DefaultComponent`. For example, `kind` 5 gets `DefaultComponent` and `kind` 13 gets
     * `ComponentImplE`.
     */
    override fun getComponents(): Array<ComponentInstance> = when (kind) {
        3 -> arrayOf(ComponentImplA())
        4 -> arrayOf(ComponentImplB())
        6 -> arrayOf(ComponentImplC())
        11 -> arrayOf(ComponentImplD())
        13 -> arrayOf(ComponentImplE())
        14 -> arrayOf(ComponentImplF())
        15 -> arrayOf(ComponentImplG())
        16 -> arrayOf(ComponentImplH())
        17 -> arrayOf(ComponentImplI())
        else -> arrayOf(DefaultComponent())
    }

    /**
     * Kind 25 decodes one item with a title string. Every other kind decodes a list of
     * `BundleResult` entries wrapped in a `ParsedResult`.
     */
    override fun createWorker(bundle: Bundle): BundleParseResult {
        when (kind) {
            25 -> {
                // The bundle keys are base-36 renderings of 0 and 1, which are just "0" and "1". A
                // missing "1" string becomes an empty title. The parsed list is cast to
                // `ObservableList` so it can be copied into a typed array.
                return BundleResult(bundle.getString(1.toString(36), ""), (ListParser.parseList(ParcelableItem.instance, bundle.getParcelableArrayList(0.toString(36)), ServiceRegistry.instance) as ObservableList<*>).toArray(emptyArray<ParcelableItem>()))
            }
            else -> {
                // Reads the same "0" key as kind 25, but parses each element with
                // `BundleResult.instance` instead of `ParcelableItem.instance`.
                return ParsedResult(
                    (ListParser.parseList(
                        BundleResult.instance, bundle.getParcelableArrayList(
                            0.toString(36)
                        ), ServiceRegistry.instance
                    ) as ObservableList<*>).toArray(emptyArray<BundleResult>())
                )
            }
        }
    
    }

    /**
     * Kinds 27 and 28 report SDK levels as text, and any other kind classifies the device form
     * factor.
     */
    override fun getDeviceType(context: Context): String {
        when (kind) {
            27 -> {
                // Yields the empty string when `applicationInfo` is null. Otherwise it yields the
                // integer as text, such as "34".
                return context.getApplicationInfo()?.targetSdkVersion?.let { it.toString() } ?:"" }
            28 -> {
                return context.getApplicationInfo()?.minSdkVersion?.let { it.toString() } ?:"" }
            else -> {
                // Checks the features in a fixed order, so a device that reports both television
                // and watch features yields "tv". A device with none of the four features yields
                // "".
                return if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else {
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else {
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else {
                            if (context.getPackageManager()
                                    .hasSystemFeature("android.hardware.type.embedded")
                            ) "embedded" else ""
                        }
                    }
                }
            }
        }
    
    }

    /**
     * Assumes the argument is a `ResourceHolder` and releases the handle it carries.
     */
    fun releaseResource(resource: Any?) {
        val holder = resource as ResourceHolder
        holder.handle.release()
    }

    /**
     * Kinds 7, 8 and 9 build a result directly. Every other kind updates the cursor's previous
     * result by moving one end and may then widen it.
     */
    fun computeDiff(cursor: DiffCursor): DiffResult {
        when (kind) {
            7 -> {
                val input = cursor.currentInput as DiffInput
                // Takes both ranges from the input's `offset` and `limit`. The result is marked
                // swapped only when `direction` is 1.
                return DiffResult(input.rangeAt(input.offset), input.rangeAt(input.limit), input.direction == 1)
            }
            8 -> {
                return DiffUtilsHelper.diff(cursor, DiffMode.FULL)
            }
            9 -> {
                return DiffUtilsHelper.diff(cursor, DiffMode.PARTIAL)
            }
            else -> {
                // With no previous result there is nothing to update, so a full diff is computed
                // from scratch instead.
                var result = cursor.lastResult as DiffResult?
    
                if (result == null) {
                    result = DiffUtilsHelper.diff(cursor, DiffMode.FULL)
                } else {
                    val input = cursor.currentInput as DiffInput
                    val forward = cursor.isForward
                    var first = result.first
                    var second = result.second
                    val movedRange: DiffRange
                    val originalRange: DiffRange
    
                    // Only one end moves. Forward moves the first range and backward moves the
                    // second, and `originalRange` keeps the old value so the change can be
                    // detected.
                    if (forward) {
                        originalRange = first
                        movedRange = DiffUtilsHelper.slide(cursor, input, first)
                        first = movedRange
                    } else {
                        originalRange = second
                        movedRange = DiffUtilsHelper.slide(cursor, input, second)
                        second = movedRange
                    }
    
                    // The previous result is kept unless the moving end actually changed
                    if (movedRange != originalRange) {
                        // Direction 1 always swaps. Direction 3 swaps only when the first range is
                        // longer; for example, lengths 5 and 3 give true. Every other direction
                        // gives false.
                        val swapped = if (input.direction == 1) true else input.direction == 3 && first.length > second.length
                        result = DiffResult(first, second, swapped)
    
                        val inputAfter = cursor.currentInput as DiffInput
                        val firstAfter = result.first
                        val secondAfter = result.second
                        var collapsed = false
    
                        // When both ranges share an id, the result counts as collapsed only if
                        // their lengths match.
                        if (firstAfter.id == secondAfter.id) {
                            collapsed = firstAfter.length == secondAfter.length
                        } else {
                            val swapped2 = result.swapped
                            // Starts from the first range when swapped, otherwise the second. If
                            // that range is empty, it falls back to the other one.
                            var r = if (swapped2) firstAfter else secondAfter
    
                            if (r.length == 0) {
                                r = if (swapped2) secondAfter else firstAfter
                                // With the empty range set aside, the result is collapsed when the
                                // remaining range spans the whole text. For example, text "hello"
                                // with lengths 5 and 0 gives true.
                                collapsed = (inputAfter.source as TextSource).content.body.text.length == r.length
                            }
                        }
    
                        // A collapsed result is widened from the input offset
                        if (collapsed) {
                            val textValue = (inputAfter.source as TextSource).content.body.text
                            val previous = cursor.lastResult as DiffResult?
    
                            if (previous != null && textValue.length != 0) {
                                val text1 = (inputAfter.source as TextSource).content.body.text
                                val finalResult: DiffResult = result
                                val length = text1.length
                                val forward2 = forward
                                var crossed = false
                                val offset = inputAfter.offset
                                val outputAfter: DiffResult
                                // Chooses the index by where the input offset sits: at the start
                                // of the text, at its end, or inside it.
                                when (offset) {
                                    0 -> {
                                        val index = TextIndexUtils.startIndex(0, text1)
                                        if (forward2) {
                                            // In each branch the forward path shifts the first
                                            // range and passes null for the second, while the
                                            // backward path does the reverse.
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                DiffUtilsHelper.shift(
                                                    finalResult.first,
                                                    inputAfter,
                                                    index
                                                ),
                                                null,
                                                true,
                                                2
                                            )
                                        } else {
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                null,
                                                DiffUtilsHelper.shift(
                                                    finalResult.second,
                                                    inputAfter,
                                                    index
                                                ),
                                                false,
                                                1
                                            )
                                        }
                                    }
                                    length -> {
                                        // At the end of the text the index comes from `endIndex`.
                                        // The forward and backward swap flags are the reverse of
                                        // the offset-0 case.
                                        val index = TextIndexUtils.endIndex(length, text1)
                                        if (forward2) {
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                DiffUtilsHelper.shift(
                                                    finalResult.first,
                                                    inputAfter,
                                                    index
                                                ),
                                                null,
                                                false,
                                                2
                                            )
                                        } else {
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                null,
                                                DiffUtilsHelper.shift(
                                                    finalResult.second,
                                                    inputAfter,
                                                    index
                                                ),
                                                true,
                                                1
                                            )
                                        }
                                    }
                                    else -> {
                                        // For interior offsets, the swap flag is copied from the
                                        // result stored on the cursor.
                                        crossed = previous.swapped
                                        // Uses `endIndex` when exactly one of forward and crossed
                                        // holds. So forward with crossed false uses `endIndex`,
                                        // and forward with crossed true uses `startIndex`.
                                        val index = if (forward2 xor crossed) TextIndexUtils.endIndex(offset, text1) else TextIndexUtils.startIndex(offset, text1)
                                        if (forward2) {
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                DiffUtilsHelper.shift(
                                                    finalResult.first,
                                                    inputAfter,
                                                    index
                                                ),
                                                null,
                                                crossed,
                                                2
                                            )
                                        } else {
                                            outputAfter = DiffResult.copyWith(
                                                finalResult,
                                                null,
                                                DiffUtilsHelper.shift(
                                                    finalResult.second,
                                                    inputAfter,
                                                    index
                                                ),
                                                crossed,
                                                1
                                            )
                                        }
                                    }
                                }
                                // Replaces the result only when the widening path ran. Otherwise
                                // the moved or unchanged result stands.
                                result = outputAfter
                            }
                        }
                    }
                }
    
                // If the moving end did not change, this returns the cursor's previous result
                // object itself.
                return result
            }
        }
    
    }

    /**
     * Both branches open the same meeting activity with the same action and always report the
     * notification as handled.
     */
    override fun handleReturnToConfNotify(
        context: Context? ,
        intent: Intent? ,
    ): Boolean  {
        when (kind) {
            20 -> {
                val sessionId = MainActivity.sessionId
    
                val clz1: Class<MyMeetingActivity> = MyMeetingActivity::class.java
    
                val intent2 = Intent(context, clz1).apply {
    
                    // Reordering to front brings an existing meeting activity forward rather than
                    // stacking a second one.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    if (context !is Activity) {
                        // Android requires a new task when an activity is started from a context
                        // that is not an Activity, such as a service or application context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    setAction("action.RETURN_TO_CONF")
                }
    
                context!!.startActivity(intent2)
    
                return true
            }
            else -> {
                val meetingId = StartMeetingActivity.meetingId
    
                val clz1: Class<MyMeetingActivity> = MyMeetingActivity::class.java
    
                val intent2 = Intent(context, clz1).apply {
    
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    setAction("action.RETURN_TO_CONF")
                }
    
                context!!.startActivity(intent2)
    
                return true
            }
        }
    
    }

    // Accepts the codes C,O,M,M and M,L,L,T; with marker 2 the fourth code is not compared
    fun matchesSignature(marker: Int, param1: Int, param2: Int, param3: Int, param4: Int): Boolean =     when (kind) {
            // Only kind 5 can return true. For example, marker 2 with codes 67, 79, 77 and 0
            // matches, while marker 1 with the same codes does not.
            5 -> (param1 == 67 && param2 == 79 && param3 == 77 && (param4 == 77 || marker == 2)) || (param1 == 77 && param2 == 76 && param3 == 76 && (param4 == 84 || marker == 2))
            else -> false
        }
    

    /**
     * Does nothing, since no kind holds anything that needs releasing here.
     */
    override fun release() {
    }

    /**
     * Only logs the outcome of the task, with the exception attached on failure. Kind 19 differs
     * from the others only in its message text.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            19 -> {
                if (task.isSuccessful) {
                    Log.d("Avelin", "AuthActivity:lastSeen updated SUCCESS")
                } else {
                    Log.e("Avelin", "AuthActivity:lastSeen update FAILED", task.getException())
                }
                Unit
            }
            else -> {
                val appCode = MyApp.appCode
    
                if (task.isSuccessful) {
                    Log.d("Avelin", "lastSeen updated SUCCESS")
                } else {
                    Log.e("Avelin", "lastSeen update FAILED", task.getException())
                }
                Unit
            }
        }
    
    }

}
