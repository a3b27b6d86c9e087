/*
 * Wraps one target object and an int tag, and implements many unrelated callback, factory and
 * listener interfaces, each method casting target to the single type it needs. The secondary
 * constructors build target from their arguments and fix the tag. After construction, target and
 * type are read-only state shared by every method. Calling a method whose expected type does not
 * match the stored target fails with ClassCastException, so an instance works only for the methods
 * that match its target. For a ContentInfo builder target, the setters c, i and l must run before
 * a() builds the result.
 */
package app.meeting

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import auth.TokenRefreshException
import bundles.ComponentBundle
import cache.TypeCache
import app.dispatch.ActionRunnable
import app.dispatch.ContentInfoUtils
import components.ComponentFactory
import components.ComponentImpl
import components.ComponentInfo
import consumers.LayoutConsumer
import creation.Creator
import dialogs.HelpRequestClickListener
import drawing.CanvasHolder
import fragments.MeetingFragment
import generics.GenericTypes
import generics.ParameterizedTypes
import generics.TypeContext
import generics.TypeVariableKey
import geometry.OffsetUtils
import geometry.SizeUtils
import helpers.LegacyViewHelper
import holders.SingletonHolder
import hooks.Hook
import input.Invalidatable
import input.KeyCodes
import androidx.core.graphics.Insets
import keys.KeyMatcher
import loaders.DataFetcher
import loaders.Loader
import loaders.LoaderRegistry
import loaders.ModelLoader
import loaders.ResultImpl
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import app.core.ResultCallback
import app.core.StringResultListener
import participants.ParticipantList
import providers.ComponentProvider
import reflection.ConstructorFormatter
import refresh.TokenRefresher
import results.ResultListener
import sinks.ResponseSink
import slots.Slot
import state.Checkable
import streams.ContentStreamOpener
import streams.InputSource
import strings.LogStringBuilder
import support.HttpHeaderParser
import support.TokenRefreshHolder
import toolbar.WindowCallbackMenuHolder
import vectors.SlotVector
import com.google.android.material.internal.ViewUtils
import windowlayout.WindowLayoutProxyHandler
import windowlayout.WindowLayoutRemover
import androidx.appcompat.widget.l0_2
import androidx.appcompat.widget.q_2
import androidx.core.view.D_2
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.O0_2
import androidx.core.view.n0_2
import androidx.leanback.widget.I_2
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.rsdeveloper.johntv.LoginActivity
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.g_2
import android.util.Log
import android.view.ContentInfo
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import us.zoom.sdk.BOControllerError
import us.zoom.sdk.IBOAdminEvent

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * type is read only by toString; every other method ignores it and behaves according to how it
 * casts target.
 */
class MultiTypeHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : RemoteCall<Any, Any>,
    ResultListener,
    Invalidatable,
    ResultCallback,
    Callback,
    IBOAdminEvent, Creator,
    Checkable,
    OnFailureListener,
    q_2,
    androidx.core.view.c_2,
    I_2,
    ViewUtils.OnApplyWindowInsetsListener,
    ModelLoader,
    Loader, AccessibilityViewCommand,
    ResponseSink,
    l0_2,
    MenuCallback,
    Hook
{
    constructor(viewGroup: ViewGroup) : this(viewGroup.overlay, 23)

    // On API 30 and above, the target is a D_2 created with the view and tag 19, with the view
    // also stored in its E field; below 30 it is a LegacyViewHelper with the same tag. This
    // handler gets 17 in both cases.
    constructor(target2: View) : this(if (Build.VERSION.SDK_INT >= 30) D_2(target2, 19).also { it.E = target2 } else LegacyViewHelper(target2, 19), 17)

    // Each tag gets its own target. 2 shares TypeCache.DEFAULT, 22 gets an 8-byte buffer that
    // holds exactly the one long written by updateDigest, 8 gets an empty list, and any other
    // value gets a 16-slot SlotVector.
    constructor(type2: Int) : this(when (type2) {
        2 -> TypeCache.DEFAULT
        22 -> ByteBuffer.allocate(8)
        8 -> ArrayList<Any>()
        else -> SlotVector(arrayOfNulls<Slot>(16))
    }, type2)

    // Uses the same tag 17 as the View constructor, but the D_2 is created with no view and stores
    // the listener in F, which may be null.
    constructor(onControllableInsetsChangeListener: WindowInsetsController?) : this(D_2(null, 19).also { it.F = onControllableInsetsChangeListener }, 17)

    // sessionTarget throws IllegalArgumentException for a null session, so no instance is created
    // without a token.
    constructor(context: Context, r: android.support.v4.media.session.MediaSessionCompat?) : this(sessionTarget(context, r), 14)

    // The builder comes from ContentInfoUtils. c, i and l set its uri, flags and extras, and a()
    // builds from whatever has been set so far.
    constructor(data: ClipData, source: Int) : this(ContentInfoUtils.newBuilder(data, source), 16)

    // target must be a Constructor that takes no arguments. Each reflective failure is rethrown as
    // RuntimeException, with the formatted constructor in the message.
    override fun instantiate(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '${ConstructorFormatter.format(constructor)}' with no args", e)
        } catch (e: InvocationTargetException) {
            // Passes on the cause rather than the InvocationTargetException wrapper, so callers
            // see the exception the constructor itself threw.
            throw RuntimeException("Failed to invoke constructor '${ConstructorFormatter.format(constructor)}' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). " +
                    "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                    "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun a(): androidx.core.view.f_2 {
        val build = (target as ContentInfo.Builder).build()
        return androidx.core.view.f_2(SingletonHolder(build))
    }

    // Writes target into the parcel obtained from the service and hands it back with the value 1.
    // The task is resolved with null only after both steps return, so an exception in either step
    // leaves the task unresolved. getService must yield a ServiceClient whose service is a
    // ServiceProxy.
    override fun accept(getService: Any, taskCompletionSource: Any) {
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource2 = taskCompletionSource as TaskCompletionSource<Any?>
        val service = (getService as ServiceClient).getService() as ServiceProxy
        val parcel = service.zaa()
        zac.zad(parcel, target as com.google.android.gms.common.internal.t_2)
        service.zad(1, parcel)
        taskCompletionSource2.setResult(null)
    }

    // Network-level failures reach the listener as text starting with "Error:". This is the same
    // onFailure that onResponse uses for non-2xx codes, so only the message text tells the two
    // cases apart.
    override fun onFailure(call: Call, e: IOException) {
        (target as StringResultListener).onFailure("Error: ${e.message}")
    }

    // The registry is ignored and the fetcher wraps this handler itself, so it works against the
    // same target.
    override fun build(context: LoaderRegistry): DataFetcher {
        return ResultImpl(this)
    }

    override fun c(uri: Uri?) {
        ContentInfoUtils.setUri(target as ContentInfo.Builder, uri)
    }

    // target must be a ComponentBundle whose seven slots hold these types in this order. Arguments
    // are cast left to right, so the first slot of the wrong type throws ClassCastException before
    // ComponentImpl is created.
    override fun create(): ComponentImpl {
        val bundle = target as ComponentBundle
        return ComponentImpl(
            bundle.first as ComponentProvider,
            bundle.second as ComponentProvider,
            bundle.third as ComponentProvider,
            bundle.fourth as ComponentProvider,
            bundle.info as ComponentInfo,
            bundle.factory as ComponentFactory,
            bundle.textConfig as androidx.emoji2.text.v_2
        )
    }

    // Feeds bArr and then the eight big-endian bytes of l into the digest; for example, l = 1 adds
    // seven zero bytes and then 1. The lock stops concurrent callers from interleaving the rewind
    // and the write on the shared buffer. position(0) is required because putLong advances the
    // position, and a second write would otherwise overflow the 8-byte buffer.
    override fun updateDigest(bArr: ByteArray, l: Any, messageDigest: MessageDigest) {
        val longValue = (l as Long).toLong()
        messageDigest.update(bArr)
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            messageDigest.update(target.putLong(longValue).array())
        }
    }

    // Wraps the message in an ActionRunnable with code 8 and posts it with runOnUiThread on the
    // LoginActivity target, so the handling runs on the UI thread whichever thread delivered the
    // error.
    override fun onError(errorMessage: String?) {
        val localToken = ActionRunnable(8, this, errorMessage)
        (target as LoginActivity).runOnUiThread(localToken)
    }

    // Each call returns a new opener over target's ContentResolver for uri, with 1 as its third
    // argument.
    override fun createInputSource(uri: Uri?): InputSource {
        return ContentStreamOpener(target as ContentResolver, uri, 1)
    }

    // For top, bottom and start, adds the matching side of f2 to the padding when the flag read
    // through _access$100 allows it; end is never adjusted. Start takes the right inset in RTL
    // layouts and the left inset otherwise. For example, in RTL with left 0 and right 24, 24 is
    // added. The padding object is changed in place and applied to v, and insets is returned
    // unchanged.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat {
        val f2: Insets = insets.getInsets(7)
        val navRail = target as com.google.android.material.navigationrail.c_2
        if (com.google.android.material.navigationrail.c_2.`_access$100`(navRail, navRail.paddingTopSystemWindowInsets)) {
            padding.top += f2.top
        }
        if (com.google.android.material.navigationrail.c_2.`_access$100`(navRail, navRail.paddingBottomSystemWindowInsets)) {
            padding.bottom += f2.bottom
        }
        if (com.google.android.material.navigationrail.c_2.`_access$100`(navRail, navRail.paddingStartSystemWindowInsets)) {
            padding.start += if (ViewUtils.isLayoutRtl(v)) f2.right else f2.left
        }
        val i: Int = padding.start
        val i2: Int = padding.top
        val i3: Int = padding.end
        val i4: Int = padding.bottom
        v.setPaddingRelative(i, i2, i3, i4)
        return insets
    }

    // Builds a dynamic proxy that implements java.util.function.Consumer from target's ClassLoader
    // and forwards calls to a WindowLayoutProxyHandler built from clazz and consumer. It then
    // registers the proxy with activity on obj through reflection. Reflection errors, such as obj
    // lacking either method, propagate to the caller.
    fun registerLayoutListener(obj: Any, clazz: kotlin.jvm.internal.ClassReference, activity: Activity, consumer: LayoutConsumer): WindowLayoutRemover {
        val invokeArr = arrayOfNulls<Any>(2)
        invokeArr[0] = activity
        val invocationHandler = WindowLayoutProxyHandler(clazz, consumer)
        val proxyInstance = Proxy.newProxyInstance(
            target as ClassLoader,
            arrayOf(getConsumerClass()),
            invocationHandler
        )
        invokeArr[1] = proxyInstance

        // getMethod needs an exact parameter match, so the Consumer class loaded from target's
        // loader must be the same class that obj's method declares.
        val addMethod = obj::class.java.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            getConsumerClass()
        )
        addMethod.invoke(obj, *invokeArr)

        val removeMethod =
            obj::class.java.getMethod("removeWindowLayoutInfoListener", getConsumerClass())
        // The remover keeps obj, the remove method and the exact proxy instance that was
        // registered, so unregistering passes back the same object.
        val remove = WindowLayoutRemover(removeMethod, obj, proxyInstance)

        return remove
    }

    override fun i(flags: Int) {
        ContentInfoUtils.setFlags(target as ContentInfo.Builder, flags)
    }

    // Same pattern as onError, using code 7 and carrying the JSON response to the UI thread.
    override fun onSuccess(response: JSONObject) {
        val localToken = ActionRunnable(7, this, response)
        (target as LoginActivity).runOnUiThread(localToken)
    }

    // Reports every menu selection as unhandled.
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    override fun l(extras: Bundle?) {
        ContentInfoUtils.setExtras(target as ContentInfo.Builder, extras)
    }

    // Shrinks the drawing size by the given margins and moves the origin to (left, top). For
    // example, 100x80 with left 10, right 20, top 5 and bottom 5 becomes 70x70, translated by (10,
    // 5). A negative width or height throws IllegalArgumentException before resize or translate,
    // so nothing changes on failure.
    fun adjustBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val canvasDrawScope = target as CanvasHolder
        val transformMatrix = canvasDrawScope.transform()
        val b = n0_2.b(SizeUtils.width(canvasDrawScope.currentSize()) - (left + right), SizeUtils.height(canvasDrawScope.currentSize()) - (top + bottom))
        require(SizeUtils.width(b) >= 0.0f && SizeUtils.height(b) >= 0.0f) { "Width and height must be greater than or equal to zero".toString() }
        canvasDrawScope.resize(b)
        transformMatrix.translate(left, top)
    }

    // When the toolbar overflow is showing, reports panel 108 as closed. Otherwise it asks the
    // window callback to prepare panel 0 and opens 108 only if preparation returns true.
    override fun openOptionsPanel(menu: MenuBuilder) {
        val menuHolder = target as WindowCallbackMenuHolder
        val p = menuHolder.decor.toolbar.isOverflowMenuShowing()
        val appCompatDelegateImplV14 = menuHolder.windowCallback
        if (p) {
            appCompatDelegateImplV14.onPanelClosed(108, menu)
        } else if (appCompatDelegateImplV14.onPreparePanel(0, null, menu)) {
            appCompatDelegateImplV14.onMenuOpened(108, menu)
        }
    }

    // A cached entry for the variable is resolved in context and returned. With no entry and empty
    // bounds, the variable itself is returned. Otherwise the bounds are resolved: when
    // preserveIdentity is set and every bound comes back equal, the original variable is kept, and
    // in all other cases a new variable with the resolved bounds is built.
    fun resolveTypeVariable(typeVariable: TypeVariable<*>, context: TypeContext): Type {
        val typeVariableKey = TypeVariableKey(typeVariable)
        val resolve = (target as TypeCache).get(typeVariableKey) as Type?
        if (resolve == null) {
            val bounds = typeVariable.bounds
            if (bounds.isEmpty()) {
                return typeVariable
            }
            val typeContext = SingletonHolder(context, 4)
            val resolvedBounds = typeContext.resolveAll(bounds)
            return if (GenericTypes.preserveIdentity && bounds.contentEquals(resolvedBounds)) typeVariable else ParameterizedTypes.typeVariable(typeVariable.genericDeclaration, typeVariable.name, resolvedBounds)
        }
        val typeContext = SingletonHolder(context, 4)
        return typeContext.resolve(resolve)
    }

    // Logs the same line once for each registered listener. Every listener must be a
    // MyMeetingActivity or the cast throws, even though the activity is not otherwise used.
    override fun onBOEndTimerUpdated(remaining: Int, isTimesUpNotice: Boolean) {
        val iterator = ((target as ParticipantList).listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            iterator.next() as MyMeetingActivity
            Log.d(MyMeetingActivity.TAG, "onBOEndTimerUpdated: remaining: $remaining,isTimesUpNotice: $isTimesUpNotice")
        }
    }

    // Only TokenRefreshException leads to a reschedule; any other exception is ignored here.
    override fun onFailure(exc: Exception) {
        if (exc is TokenRefreshException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val networkRequestDoneCallback = target as TokenRefreshHolder
            val refresher = networkRequestDoneCallback.refresher as TokenRefresher
            // Doubles the delay from 30 up to 960 seconds, stays at 960, and restarts at 30 for any other value.
            val delay = refresher.delaySeconds.toInt()
            refresher.delaySeconds = if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                if (delay != 960) 30L else 960L
            } else {
                2L * refresher.delaySeconds
            }
            // For example, a delay of 240 becomes 480, so nextRefreshMillis is now plus 480000 and
            // the task is posted with a 480000 ms delay. Both values come from the same
            // delaySeconds.
            val currentTimeMillis = System.currentTimeMillis()
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            // nextRefreshMillis is wall-clock time and is used only in this log line; the handler
            // below gets the relative delay.
            logger.debug(LogStringBuilder.withPrefix(refresher.nextRefreshMillis, "Scheduling refresh for "))
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
        }
    }

    // For each listener activity that has an admin helper, searches the breakout meetings for the
    // one whose user list contains userId, stopping at the first match. If userId is null or
    // empty, there is no data helper, or no meeting matches, both names stay blank, and the
    // non-cancelable dialog is still shown.
    override fun onHelpRequestReceived(userId: String?) {
        val iterator = ((target as ParticipantList).listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as MyMeetingActivity
            val inMeetingBOController = next.inMeetingService.getInMeetingBOController()
            val boAdminHelper = inMeetingBOController.getBOAdminHelper()
            if (boAdminHelper != null) {
                val strArr = arrayOf("", "")
                if (!(userId == null || userId.isEmpty())) {
                    val boDataHelper = inMeetingBOController.getBODataHelper()
                    if (boDataHelper != null) {
                        val boMeetingIDList = boDataHelper.getBOMeetingIDList()
                        if (boMeetingIDList?.isEmpty() == false) {
                            for (next2 in boMeetingIDList) {
                                val boMeetingHelper = boDataHelper.getBOMeetingByID(next2)
                                if (boMeetingHelper != null) {
                                    val boUserList = boMeetingHelper.getBoUserList()
                                    if (boUserList?.contains(userId) == true) {
                                        strArr[0] = boMeetingHelper.getBoName()
                                        strArr[1] = boDataHelper.getBOUserName(userId)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // Both buttons pass the same admin helper and userId to HelpRequestClickListener
                // and differ only by the last argument: 1 for Later and 0 for Join.
                AlertDialog.Builder(next).setMessage("${strArr[1]} in ${strArr[0]} asked for help.").setCancelable(false).setNegativeButton(
                    "Later", HelpRequestClickListener(boAdminHelper, userId, 1)
                ).setPositiveButton("Join Breakout Room", HelpRequestClickListener(boAdminHelper, userId, 0)).create().show()
            }
        }
    }

    // Like onBOEndTimerUpdated, writes one log line per listener, and each listener must be a
    // MyMeetingActivity.
    override fun onStartBOError(error: BOControllerError?) {
        val iterator = ((target as ParticipantList).listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            iterator.next() as MyMeetingActivity
            Log.d(MyMeetingActivity.TAG, "onStartBOError:$error")
        }
    }

    override fun onStartBOResponse(success: Boolean) {
    }

    override fun onStopBOResponse(success: Boolean) {
    }

    // Rotates about pivot by moving pivot to the origin, rotating, and moving back. This order
    // keeps pivot fixed, and reversing the translations would rotate about the origin instead.
    // OffsetUtils reads x and y from the Long. sin and cos are used as given, without normalising.
    fun rotateAtPivot(pivot: Long, sin: Float, cos: Float) {
        val canvasDrawScope = target as CanvasHolder
        val transformMatrix = canvasDrawScope.transform()
        transformMatrix.translate(OffsetUtils.x(pivot), OffsetUtils.y(pivot))
        transformMatrix.rotate(sin, cos)
        transformMatrix.translate(-OffsetUtils.x(pivot), -OffsetUtils.y(pivot))
    }

    // The page index comes from the view the command ran on, minus one. The page is then set, with
    // animation, on target's pager, but only when that pager accepts user input. The method
    // returns true even when nothing moved. At item 0 the requested index is -1.
    override fun perform(view: View, commandArguments: CommandArguments?): Boolean {
        val currentItem = (view as ViewPager2).currentItem - 1
        val viewPager2 = (target as HttpHeaderParser).pagerView as ViewPager2
        if (viewPager2.isUserInputEnabled) {
            viewPager2.setCurrentItem(currentItem, true)
        }
        return true
    }

    fun translate(x: Float, y: Float) {
        (target as CanvasHolder).transform().translate(x, y)
    }

    override fun onResponse(call: Call, response: Response) {
        // code within 200..299 counts as success. Anything else is reported with the code in the message.
        val isSuccessful = response.code in 200..299
        if (isSuccessful) {
            // string() reads the whole body and closes it, so this path needs no separate close.
            val responseBody = response.body
            (target as StringResultListener).onSuccess(responseBody!!.string())
        } else {
            // The body is never read on this path, so the response is closed explicitly before
            // reporting the code.
            response.close()
            (target as StringResultListener).onFailure("Request failed with code: ${response.code}")
        }
    }

    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    override fun toString(): String {
        return when (type) {
            // With tag 29, target must be a MeetingFragment or null; a null fragment is printed as
            // "null".
            29 -> super.toString() + "{fragment=" + (target as MeetingFragment?) + "}"
            else -> super.toString()
        }
    }

    // Maps modifier shortcuts to command codes and falls back to the wrapped mapping when none matches.
    override fun translateKeyShortcut(keyEvent: KeyEvent): Int {
        // 0 means no shortcut matched. The modifier branches are tried in the order Shift+Ctrl,
        // Ctrl, Shift, Alt, so Ctrl+Shift+Left gives 35 rather than 4, and only one branch is ever
        // checked.
        var keyCode = 0
        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
            val keyCode2 = O0_2.b(keyEvent.getKeyCode())
            keyCode = if (KeyMatcher.matches(keyCode2, KeyCodes.DIRECTION_LEFT)) {
                35
            } else if (KeyMatcher.matches(keyCode2, KeyCodes.DIRECTION_RIGHT)) {
                36
            } else if (KeyMatcher.matches(keyCode2, KeyCodes.DIRECTION_UP)) {
                38
            } else {
                if (KeyMatcher.matches(keyCode2, KeyCodes.DIRECTION_DOWN)) 37 else 0
            }
        } else if (keyEvent.isCtrlPressed()) {
            val keyCode3 = O0_2.b(keyEvent.getKeyCode())
            keyCode = if (KeyMatcher.matches(keyCode3, KeyCodes.DIRECTION_LEFT)) {
                4
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.DIRECTION_RIGHT)) {
                3
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.DIRECTION_UP)) {
                6
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.DIRECTION_DOWN)) {
                5
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.KEY_H)) {
                20
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.DELETE)) {
                23
            } else if (KeyMatcher.matches(keyCode3, KeyCodes.BACKSPACE)) {
                22
            } else {
                if (KeyMatcher.matches(keyCode3, KeyCodes.BACKSLASH)) 43 else 0
            }
        } else if (keyEvent.isShiftPressed()) {
            val keyCode4 = O0_2.b(keyEvent.getKeyCode())
            keyCode = if (KeyMatcher.matches(keyCode4, KeyCodes.MOVE_HOME)) {
                41
            } else {
                if (KeyMatcher.matches(keyCode4, KeyCodes.MOVE_END)) 42 else 0
            }
        } else if (keyEvent.isAltPressed()) {
            val keyCode5 = O0_2.b(keyEvent.getKeyCode())
            keyCode = if (KeyMatcher.matches(keyCode5, KeyCodes.BACKSPACE)) {
                24
            } else {
                if (KeyMatcher.matches(keyCode5, KeyCodes.DELETE)) 25 else 0
            }
        }
        // Every key not listed, such as Alt+Left, is delegated to target, which must itself be an
        // Invalidatable.
        return if (keyCode == 0) (target as Invalidatable).translateKeyShortcut(keyEvent) else keyCode
    }

    companion object {
        /**
         * Rejects a null session before reading its token. On API 29 and above it returns a g_2,
         * and below that an f_2, both built from context and the token.
         */
        private fun sessionTarget(context: Context, r: android.support.v4.media.session.MediaSessionCompat?): Any {
            ConcurrentHashMap<Any, Any>()
            if (r == null) {
                throw IllegalArgumentException("session must not be null")
            }
            val b2 = r.sessionToken
            return if (Build.VERSION.SDK_INT >= 29) g_2(context, b2) else android.support.v4.media.session.f_2(context, b2)
        }
    }
}
