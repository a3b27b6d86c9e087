/*
 * Holds one target object and a type number, and each method casts the target to the shape it
 * needs, so a Delegate works only through the methods that match how it was built. The
 * constructors choose the target: a default picked by type for the integer constructor, a storage
 * object for a context, an emoji helper for a TextView, or any object passed in. Methods form
 * groups that share a target shape: an array of X_2 children combined by minimum, an InputStream
 * read byte by byte, a Parcel, an r.r_2 multimap, a leanback o_2 driven through RecyclerView
 * layout-manager calls, a View, and network or database callback targets. Calling a method whose
 * cast does not match the target throws ClassCastException. getInstance keeps one process-wide
 * instance built from the application context.
 */
package app.wrapper

import C.b0_2
import H.S_2
import H.T_2
import H.i0_2
import Q0.n_2
import W3.X_2
import Z2.m_2
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.c0_2
import androidx.core.view.O0_2
import androidx.emoji2.text.v_2
import androidx.leanback.widget.V_2
import androidx.viewpager2.widget.ViewPager2
import d3.B_2
import d3.C_2
import d3.q_2
import d3.r_2
import d3.w_2
import d3.z_2
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.util.WeakHashMap
import net.RequestCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import overlay.OverlayFrame
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.core.SessionActivity
import android.provider.Settings
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import us.zoom.sdk.ZoomSDKPreProcessRawData
import us.zoom.sdk.ZoomSDKPreProcessor
import app.wrapper.b_2

class Delegate : S_2, Callback, X_2,
    u3.a_2, ZoomSDKPreProcessor, c0_2,
    r_2, B_2, AccessibilityViewCommand, g3.j, ValueEventListener {
    /**
     * Fixed at construction; build() switches on it, and the integer constructor uses it to choose
     * the initial target.
     */
    @JvmField
    val type: Int

    /**
     * The single object every method casts to its own expected type; it is mutable and visible to
     * Java, so callers may replace it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Takes the target as given; i1 is stored as type without any check against the target's
     * class.
     */
    constructor(target: Any?, i1: Int) {
        this.type = i1
        this.target = target
    }

    constructor(type: Int) {
        this.type = type
        // Type 6 picks p5.e_2 on API 28 and newer and v6.d_2 below, both built with 12; type 11
        // evaluates r.u_2.a and then uses a new r.r_2 as target; any type not listed falls back to
        // T_2.B.
        this.target = when (this.type) {
            6 -> {
                if (Build.VERSION.SDK_INT >= 28) p5.e_2(12) else v6.d_2(12)
            }

            7 -> {
                WeakHashMap<Any, Any>()
            }

            11 -> {
                r.u_2.a
                r.r_2()
            }

            18 -> null
            23 -> z_2(7)
            27 -> {
                Handler(Looper.getMainLooper())
            }

            26 -> {
                d3.o_2()
            }

            else -> T_2.B
        }
    }

    /**
     * Type 0; the storage object from b_2.a has b() and then c() called once before it is stored,
     * and clear() later relies on its lock a and its store b.
     */
    constructor(context: Context) {
        this.type = 0

        target = b_2.a(context).apply {
            b()
            c()
        }
    }

    /**
     * Type 4; a null TextView fails the precondition with the given message before any helper is
     * built.
     */
    constructor(textView: TextView) {
        this.type = 4
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null")
        target = androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView)
    }

    /**
     * Expects target to be a b0_2 whose B and D hold an m_2 and a v_2, passed in that order to
     * Z2.j.
     */
    override fun create(): Any {
        val pair = target as b0_2
        return Z2.j(pair.B as m_2, pair.D as v_2)
    }

    fun writeFloat2(i1: Float) {
        (target as Parcel).writeFloat(i1)
    }

    /**
     * Repeats rounds until no child makes progress: each round takes the smallest child n() as k,
     * stops if it is Long.MIN_VALUE, and calls e(j1) on each child whose n() equals k or is at or
     * before j1. Example: children at 5 and 9 with j1 6 advance only the first. Returns true if
     * any round saw a child return true.
     */
    override fun e(j1: Long): Boolean {
        var i1 = false
        do {
            val k = n()
            if (k == Long.MIN_VALUE) break
            val arr = target as Array<X_2>
            var i2 = false
            for (a in arr) {
                val i = a.n()
                if (i == k || (i != Long.MIN_VALUE && i <= j1)) {
                    i2 = a.e(j1) or i2
                }
            }
            i1 = i1 or i2
        } while (i2)
        return i1
    }

    // Writes a type code (0, 1 or 2), followed by the value when the code is not 0.
    fun writeLong(value: Long) {
        val unitType = n_2.b(value)
        // 4294967296 is 1 shl 32 and 8589934592 is 2 shl 32, so unit values 0, 1 shl 32 and 2 shl
        // 32 map to codes 0, 1 and 2.
        var typeCode = 0
        if (!Q0.o_2.a(unitType, 0L)) {
            if (Q0.o_2.a(unitType, 4294967296L)) {
                typeCode = 1
            } else if (Q0.o_2.a(unitType, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        // The unit is read again here; the float from n_2.c follows only for a non-zero unit, so a
        // reader must check the code before expecting a float.
        if (!Q0.o_2.a(n_2.b(value), 0L)) {
            writeFloat2(n_2.c(value))
        }
    }

    /**
     * Smallest child value, ignoring children that report Long.MIN_VALUE; if every child does, or
     * the array is empty, the Long.MAX_VALUE start survives and MIN_VALUE is returned. Example:
     * children 9, MIN_VALUE and 4 give 4.
     */
    override fun h(): Long {
        val arr = target as Array<X_2>
        var j1 = Long.MAX_VALUE
        for (a in arr) {
            val i1 = a.h()
            if (i1 != Long.MIN_VALUE) {
                j1 = Math.min(j1, i1)
            }
        }
        return if (j1 == Long.MAX_VALUE) Long.MIN_VALUE else j1
    }


    /**
     * Counts the adapter items of j0 plus the k0 offset, the same offset the position lookups
     * below subtract.
     */
    fun getItemCount(): Int {
        val arg = target as androidx.leanback.widget.o_2
        return arg.j0.itemCount + arg.k0
    }


    fun getDecoratedStart(i1: Int): Int {
        val arg = target as androidx.leanback.widget.o_2
        // Positions arrive offset by k0 and are shifted back before the lookup; when bit 0x40000
        // of p0 is set the decorated end is reported instead of the start, both measured through
        // i0.
        val e = arg.findViewByPosition(i1 - arg.k0)
        return if ((arg.p0 and 262144) != 0) arg.i0.getDecoratedEnd(e) else arg.i0.getDecoratedStart(
            e
        )
    }


    fun getDecoratedSize(i1: Int): Int {
        val arg = target as androidx.leanback.widget.o_2
        val e = arg.findViewByPosition(i1 - arg.k0)
        val rect = androidx.leanback.widget.o_2.U0
        // The bounds go into the shared rect U0, so the result is read before anything refills it;
        // h0 of 0 measures width, anything else height, and a position with no view throws at the
        // non-null assertion.
        arg.getDecoratedBoundsWithMargins(e!!, rect)
        return if (arg.h0 == 0) rect.width() else rect.height()
    }


    /**
     * A null target does nothing; otherwise the soft input tied to the view's window token is
     * hidden with no flags.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // Reads up to count bytes, stopping early at the end of the stream.
    @Throws(IOException::class)
    fun readBytes(buffer: ByteArray, count: Int): Int {
        var total = 0
        var read = 0
        while (total < count) {
            read = (target as InputStream).read(buffer, total, count - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // Only a read that hits the end before any byte arrived counts as failure; a short read
        // returns its count, and a count of 0 returns 0 without reading.
        if (total == 0 && read == -1) {
            throw g3.i()
        }
        return total
    }

    /**
     * Each key maps either to one value or to an r.s_2 set of values. For a set, the value is
     * removed from it and the key is dropped once the set is empty; a single value is removed only
     * if it is equal by ==. A missing key returns false.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = target as r.r_2
        val current = map.e(key) ?: return false
        if (current is r.s_2) {
            val removed = current.f(value)
            if (removed && current.e()) {
                map.g(key)
            }
            return removed
        }
        if (current == value) {
            map.g(key)
            return true
        }
        return false
    }

    fun removeItem(index: Int) {
        val layout = target as androidx.leanback.widget.o_2
        val view = layout.findViewByPosition(index - layout.k0)
        // When the low two bits of p0 equal 1 the view is detached and scrapped into the recycler
        // o0, otherwise removed and recycled; either way a missing view throws at the non-null
        // assertion.
        if ((layout.p0 and 3) == 1) {
            layout.detachAndScrapView(view!!, layout.o0)
        } else {
            layout.removeAndRecycleView(view!!, layout.o0)
        }
    }

    // Removes the scope from every value of the map, dropping entries that end up empty.
    // Each metadata word holds eight slots; a slot byte below 0x80 marks a used slot.
    fun removeScope(scope: Any?) {
        val map = target as r.r_2
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup < 0) {
            return
        }
        var group = 0
        while (true) {
            var slots = metadata[group]
            // Both constants are the same mask with only the high bit of each byte set. The
            // expression keeps that bit for bytes whose high bit is set and whose low bit is
            // clear, so a word equal to the mask holds no used slot and is skipped.
            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                // count is 8 for every group before lastGroup and 7 for lastGroup itself: with
                // group 2 and lastGroup 2 the difference 0 inverts to -1, whose top bit shifted
                // down gives 1.
                val count = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until count) {
                    if ((slots and 0xffL) < 128L) {
                        // The slot byte is always the lowest byte of slots, which shifts right by
                        // 8 after each slot, and its entry sits at group times 8 plus slot, so
                        // group 1 slot 3 is index 11.
                        val index = (group shl 3) + slot
                        val value = map.c[index]
                        val remove: Boolean
                        if (value is r.s_2) {
                            val elements = value.b
                            val setMetadata = value.a
                            val setLastGroup = setMetadata.size - 2
                            // The set is scanned with the same group walk over its own metadata;
                            // matching elements are compared by identity and removed in place
                            // through g.
                            if (setLastGroup >= 0) {
                                var setGroup = 0
                                while (true) {
                                    var setSlots = setMetadata[setGroup]
                                    if ((setSlots.inv() shl 7 and setSlots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        val setCount = 8 - ((setGroup - setLastGroup).inv() ushr 31)
                                        for (setSlot in 0 until setCount) {
                                            if ((setSlots and 0xffL) < 128L) {
                                                val setIndex = (setGroup shl 3) + setSlot
                                                if (elements[setIndex] === scope) {
                                                    value.g(setIndex)
                                                }
                                            }
                                            setSlots = setSlots shr 8
                                        }
                                        if (setCount != 8) {
                                            break
                                        }
                                    }
                                    if (setGroup == setLastGroup) {
                                        break
                                    }
                                    setGroup++
                                }
                            }
                            // A set emptied by the scan makes its whole map entry go, the same
                            // rule removeValue follows.
                            remove = value.e()
                        } else {
                            // A single value is compared by identity here, unlike the equality
                            // test in removeValue.
                            remove = value === scope
                        }
                        if (remove) {
                            map.h(index)
                        }
                    }
                    slots = slots shr 8
                }
                // A group with fewer than 8 slots is the last one, so the scan ends there.
                if (count != 8) {
                    return
                }
            }
            if (group == lastGroup) {
                return
            }
            group++
        }
    }

    /**
     * A view that is neither in edit mode nor a text editor does not take focus itself; the root's
     * focused view is used instead, then the content view when nothing has focus.
     */
    fun showKeyboard() {
        val view = target as View? ?: return
        var focusView: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            focusView = view.rootView.findFocus()
        } else {
            view.requestFocus()
            focusView = view
        }
        if (focusView == null) {
            focusView = view.rootView.findViewById(android.R.id.content)
        }
        // The runnable from A3.h_2 is posted only while that view has window focus, so a call from
        // a window without focus does nothing.
        if (focusView != null && focusView.hasWindowFocus()) {
            focusView.post(A3.h_2(focusView, 13))
        }
    }

    /**
     * Holds both the Delegate monitor and the storage lock a while store b is emptied, so
     * concurrent clears on the singleton, and any code taking the same lock, do not interleave.
     */
    @Synchronized
    fun clear() {
        val storage = target as b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * True as soon as one child reports true; an empty array gives false.
     */
    override fun a(): Boolean {
        return (target as Array<X_2>).any { it.a() }
    }

    /**
     * Network and I/O failures reach the callback as a message prefixed with Error:, carrying no
     * status code.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as RequestCallback).onFailure("Error: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        val statusCode = response.code
        // Only 2xx codes count as success; the whole body is read into a string, and a null body
        // throws at the non-null assertion. Other codes close the response and report just the
        // code, so 404 gives Request failed with code: 404.
        val isSuccess = statusCode in 200..299
        val callback = target as RequestCallback
        if (isSuccess) {
            callback.onSuccess(response.body!!.string())
        } else {
            response.close()
            callback.onFailure("Request failed with code: $statusCode")
        }
    }

    // Kind 8: SessionActivity listens on /<user_id>/deviceId. A sign-in on another device stores that
    // device's ANDROID_ID there, and this device then signs out (one device per account).
    override fun onDataChange(snapshot: DataSnapshot) {
        val activity = target as SessionActivity
        // A missing or null value returns without action, so clearing the node never signs this
        // device out.
        val deviceId = snapshot.value?.toString() ?: return
        val thisDevice = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId != thisDevice) {
            Log.d("Marlo", "deviceId changed to another device, logging out")
            activity.setUserStatus()
        }
    }

    /**
     * Cancellation is only logged; nothing here registers the listener again.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.d("Marlo", "deviceId listener cancelled: " + error.message)
    }



    @Throws(IOException::class)
    override fun j(): Int {
        // Reads two bytes through v() and joins them high byte first: 0x12 then 0x34 give 0x1234.
        // Either read reaching the end throws from v().
        return v().toInt() shl 8 or v().toInt()
    }

    override fun o(i1: Int, f1: Float) {

    }

    /**
     * Maps a key event to an integer code, with 0 for no mapping. target is invoked as a predicate
     * on a q0.b_2 wrapper of the event; when it holds, Shift yields 47 only for key g, otherwise
     * the key from q0.c_2.E is looked up. When it does not hold, Ctrl gives 0, and Shift and plain
     * keys use separate tables keyed by O0_2.b of the key code.
     */
    override fun u(event: KeyEvent): Int {
        val keyCode = event.keyCode
        val event_ = q0.b_2(event)
        if ((target as T7.c_2).invoke(event_) as Boolean && event.isShiftPressed) {
            return if (q0.a_2.a(O0_2.b(keyCode), i0_2.g)) 47 else 0
        }
        val event__ = q0.b_2(event)
        if ((target as T7.c_2).invoke(event__) as Boolean) {
            val k = q0.c_2.E(event)
            return when {
                q0.a_2.a(k, i0_2.b) || q0.a_2.a(k, i0_2.q) -> 17
                q0.a_2.a(k, i0_2.d) -> 18
                q0.a_2.a(k, i0_2.f) -> 19
                q0.a_2.a(k, i0_2.a) -> 26
                q0.a_2.a(k, i0_2.e) -> 47
                q0.a_2.a(k, i0_2.g) -> 46
                else -> 0
            }
        } else {
            if (event.isCtrlPressed) {
                return 0
            }
            if (event.isShiftPressed) {
                val k = O0_2.b(keyCode)
                return when {
                    // Keys i to p reappear from the plain table with other codes: key i gives 27
                    // here against 1 unshifted.
                    q0.a_2.a(k, i0_2.i) -> 27
                    q0.a_2.a(k, i0_2.j) -> 28
                    q0.a_2.a(k, i0_2.k) -> 29
                    q0.a_2.a(k, i0_2.l) -> 30
                    q0.a_2.a(k, i0_2.m) -> 31
                    q0.a_2.a(k, i0_2.n) -> 32
                    q0.a_2.a(k, i0_2.o) -> 39
                    q0.a_2.a(k, i0_2.p) -> 40
                    q0.a_2.a(k, i0_2.q) -> 18
                    else -> 0
                }
            }
            val k = O0_2.b(keyCode)
            return when {
                q0.a_2.a(k, i0_2.i) -> 1
                q0.a_2.a(k, i0_2.j) -> 2
                q0.a_2.a(k, i0_2.k) -> 11
                q0.a_2.a(k, i0_2.l) -> 12
                q0.a_2.a(k, i0_2.m) -> 13
                q0.a_2.a(k, i0_2.n) -> 14
                q0.a_2.a(k, i0_2.o) -> 7
                q0.a_2.a(k, i0_2.p) -> 8
                q0.a_2.a(k, i0_2.r) -> 44
                q0.a_2.a(k, i0_2.s) -> 20
                q0.a_2.a(k, i0_2.t) -> 21
                q0.a_2.a(k, i0_2.u) -> 18
                q0.a_2.a(k, i0_2.v) -> 19
                q0.a_2.a(k, i0_2.w) -> 17
                q0.a_2.a(k, i0_2.x) -> 45
                else -> 0
            }
        }
    }

    @Throws(IOException::class)
    override fun v(): Short {
        // Returns the byte as 0 to 255; the end of the stream raises g3.i instead of returning -1.
        val ch = (this.target as InputStream).read()
        if (ch == -1) {
            throw g3.i()
        }
        return ch.toShort()
    }

    fun writeByte2(s1: Byte) {
        (target as Parcel).writeByte(s1)
    }

    override fun i(i1: Int) {

    }

    /**
     * Type 23 pairs the z_2 target with 1, type 24 pairs the Resources target with the Uri to
     * ParcelFileDescriptor loader taken from j, type 25 hands over this Delegate, and every other
     * type expects a d3.o_2 target like the one the type 26 constructor creates.
     */
    override fun build(j: w_2): q_2 {
        return when (type) {
            23 -> d3.c_2(this.target as z_2, 1)
            24 -> {
                val j1 = j.b(Uri::class.java, ParcelFileDescriptor::class.java)
                d3.b_2(this.target as Resources, j1)
            }

            25 -> C_2(this)
            else -> e3.a_2(this.target as d3.o_2)
        }
    }

    /**
     * Passes j on to every child in array order.
     */
    override fun l(j: Long) {
        (target as Array<X_2>).forEach {
            it.l(j)
        }
    }

    override fun m(i1: Int) {

    }

    /**
     * Same minimum rule as h() but over n(); e() uses it to pick which children to advance.
     */
    override fun n(): Long {
        var j = Long.MAX_VALUE
        val arr = target as Array<X_2>
        for (a in arr) {
            val i = a.n()
            if (i != Long.MIN_VALUE) {
                j = Math.min(j, i)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    /**
     * Keeps a single value per key until a second, non-identical value arrives, then promotes the
     * entry to an r.s_2 holding both; adding to an existing set just inserts, and re-adding the
     * identical value leaves it unchanged.
     */
    fun addValue(j: Any?, j1: Any?) {
        val map = target as r.r_2
        val c1 = map.d(j)
        val z = c1 < 0
        val a = if (z) null else map.c[c1]
        val any = if (a != null) {
            if (a is r.s_2) {
                a.a(j1)
                a
            } else if (a !== j1) {
                val scatterSet = r.s_2()
                scatterSet.a(a)
                scatterSet.a(j1)
                scatterSet
            } else {
                a
            }
        } else {
            j1
        }
        if (z) {
            // A negative d result is the inverted free slot, so -6 inverts to 5, where key and
            // value are written directly; a non-negative result is the existing slot.
            val i1 = c1.inv()
            map.b[i1] = j
            map.c[i1] = any
        } else {
            map.c[c1] = any
        }
    }

    fun addViewAt(
        item: Any?,
        index: Int,
        length: Int,
        rowIndex: Int,
        edge: Int
    ) {
        var edge = edge
        val view = item as View
        val layout = target as androidx.leanback.widget.o_2

        // Int.MIN_VALUE and Int.MAX_VALUE mean no edge was given; the edge then comes from M0.E,
        // as j when K0.c is false or as i minus k when it is true.
        if (edge == Int.MIN_VALUE || edge == Int.MAX_VALUE) {
            edge = if (!layout.K0.c) {
                (layout.M0.E as V_2).j
            } else {
                (layout.M0.E as V_2).i - (layout.M0.E as V_2).k
            }
        }
        val start: Int
        val end: Int
        // With K0.c false the view grows forward from the edge, otherwise backward to it: edge 100
        // and length 40 give 100 to 140 or 60 to 100.
        if (!layout.K0.c) {
            end = length + edge
            start = edge
        } else {
            start = edge - length
            end = edge
        }
        val top = layout.z(rowIndex) + (layout.M0.F as V_2).j - layout.y0
        val l0 = layout.R0
        // Saved hierarchy state for this position is removed from the cache as it is restored, so
        // it reaches only the first view bound there.
        if (l0.D as androidx.collection.LruCache<String, Any>? != null) {
            val positionKey = Integer.toString(index)
            val state = (l0.D as androidx.collection.LruCache<String, Any>).remove(positionKey) as SparseArray<Parcelable>?
            if (state != null) {
                view.restoreHierarchyState(state)
            }
        }
        (target as androidx.leanback.widget.o_2).F(rowIndex, start, view, end, top)
        if (!layout.j0.isPreLayout) {
            layout.a0()
        }
        // Outside the mode where the low bits of p0 equal 1, a pending u0 move is updated: a set s
        // flag lets u.L consume the remaining count t, and when t is 0 or u reports no room in t's
        // direction, u0 takes r0 as a and g() is called.
        if (layout.p0 and 3 != 1) {
            val u0 = layout.u0
            if (u0 != null) {
                val u = u0.u
                if (u0.s) {
                    val i2 = u0.t
                    if (i2 != 0) {
                        u0.t = u.L(i2, true)
                    }
                }
                val t = u0.t
                if (t == 0 || t > 0 && u.D() || u0.t < 0 && u.C()) {
                    u0.a = u.r0
                    u0.g()
                }
            }
        }
    }

    override fun onPreProcessRawData(rawData: ZoomSDKPreProcessRawData?) {
        val frame = target as OverlayFrame?
        if (rawData == null || frame == null) return

        val v = frame.width
        val k = frame.height

        // Writes the frame only if it fits at offset 140 across and 120 down inside the raw video;
        // otherwise the video is left as is.
        if (v + 140 <= rawData.width && k + 120 <= rawData.height) {
            val v2 = v / 2
            // pixels is planar: width times height Y bytes, then a quarter-size U plane at p1,
            // then the V plane at p1 times 5/4. For a 200 by 100 frame, U starts at 20000 and V at
            // 25000.
            val p1 = v * k
            val pixels = frame.pixels

            // Y
            for (i in 0 until k) {
                val yBuffer = rawData.getYBuffer(120 + i)
                (yBuffer as Buffer).position(140)

                for (j in 0 until v) {
                    val b = pixels[i * v + j]
                    // 0x80 is turned into a byte first because Kotlin bytes are signed; Y bytes
                    // equal to 0x10 or 0x80 are skipped, leaving the video's own byte in place.
                    if (b.toInt() != 0x10 && b.toInt() != 0x80.toByte().toInt()) {
                        yBuffer.put(140 + j, b)
                    }
                }
            }

            // U and V at half resolution
            val p2 = k / 2
            for (i in 0 until p2) {
                // Chroma rows and columns are halved as well, so the offset becomes 70 across and
                // 60 down, and chroma bytes equal to 0xEB are skipped too.
                val uBuffer = rawData.getUBuffer(60 + i)
                (uBuffer as Buffer).position(70)
                val vBuffer = rawData.getVBuffer(60 + i)
                (vBuffer as Buffer).position(70)

                for (j in 0 until v2) {
                    val ubyte = pixels[p1 + i * v2 + j]
                    val vbyte = pixels[p1 * 5 / 4 + i * v2 + j]

                    if (vbyte.toInt() != 0x10 && vbyte.toInt() != 0x80.toByte().toInt() && vbyte.toInt() != 0xEB.toByte().toInt()) {
                        vBuffer.put(70 + j, vbyte)
                    }
                    if (ubyte.toInt() != 0x10 && ubyte.toInt() != 0x80.toByte().toInt() && ubyte.toInt() != 0xEB.toByte().toInt()) {
                        uBuffer.put(70 + j, ubyte)
                    }
                }
            }
        }
    }

    /**
     * Reads the current item from the event source but moves the pager held in target's F,
     * smoothly, to that item plus one; it returns true even when user input is disabled and
     * nothing moves.
     */
    override fun perform(eventSource: View, listener: AccessibilityViewCommand.CommandArguments?): Boolean {
        val g = (eventSource as ViewPager2).currentItem + 1;
        val vp=  (target as B5.k_2).F as ViewPager2
        if(vp.isUserInputEnabled) {
            vp.setCurrentItem(g , true)
        }
        return true
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // A negative n skips nothing. When InputStream.skip makes no progress, one byte is read to
        // tell a stall from the end; the result counts the bytes actually passed and is below n
        // only at end of stream.
        if (n < 0) return 0

        var remaining = n
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                val b = (target as InputStream).read()
                if (b == -1) break
                remaining--
            }
        }
        return n - remaining
    }

    /**
     * Forwards the ContentResolver target and the uri to X2.a_2 together with 0.
     */
    override fun f(uri: Uri?): X2.e_2 {
        val cr = target as ContentResolver
        val e = X2.a_2(cr, uri, 0)
        return e
    }

    /**
     * Gets the view for position minus k0 from the recycler o0, attaches it unless its item is
     * removed, stores it in viewRef[0] in either case, and returns its size along the h0 axis
     * through w or v.
     */
    fun fillChild(position: Int, prepend: Boolean, viewRef: Array<Any?>, canRecycle: Boolean): Int {
        val rv = target as androidx.leanback.widget.o_2
        val viewPosition = position - rv.k0
        val view2 = rv.o0.getViewForPosition(viewPosition)
        val lp = view2.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
        rv.g0.getChildViewHolder(view2)
        if (!lp.isItemRemoved()) {

            // canRecycle picks the disappearing-view calls; prepend true appends at the end, false
            // inserts at index 0.
            if (canRecycle) {
                if (prepend) {
                    rv.addDisappearingView(view2)
                } else {
                    rv.addDisappearingView(view2, 0)
                }
            } else {
                if (prepend) {
                    rv.addView(view2)
                } else {
                    rv.addView(view2, 0)
                }
            }

            // An x0 of -1 leaves the view's visibility alone; any other value is forced onto it.
            if (rv.x0 != -1) {
                view2.visibility = rv.x0
            }

            // Carry a pending move over the visible, focusable views added so far.
            val selectItem = rv.u0
            if (selectItem != null && !selectItem.s) {
                val childAdapterPos = selectItem.t
                if (childAdapterPos != 0) {
                    val vr = selectItem.u
                    var viewToFocus: View? = null
                    // The search starts one I0 step from r0 toward the sign of t. Example: r0 5,
                    // I0 1 and t 2 try 6 then 7; each visible view there that passes the focus
                    // test becomes r0 and takes one off t, and a missing view stops the loop.
                    var baseline = if (childAdapterPos > 0) {
                        vr.r0 + vr.I0
                    } else {
                        vr.r0 - vr.I0
                    }

                    while (selectItem.t != 0) {
                        val view = selectItem.b(baseline) ?: break
                        if (view.visibility == 0 && (!vr.hasFocus() || view.hasFocusable())) {
                            vr.r0 = baseline
                            vr.s0 = 0
                            val s = selectItem.t
                            if (s>0) {
                                selectItem.t = s-1
                            } else {
                                selectItem.t = s+1
                            }
                            viewToFocus = view
                        }
                        if (selectItem.t > 0) {
                            baseline += vr.I0
                        } else {
                            baseline -= vr.I0
                        }
                    }

                    if (viewToFocus != null && vr.hasFocus()) {
                        // Bit 0x20 of p0 is set only around the requestFocus call and cleared
                        // right after it.
                        vr.p0 = vr.p0 or 0x20
                        viewToFocus.requestFocus()
                        vr.p0 = vr.p0 and 0x20.inv()
                    }
                }
            }

            val rvp =  rv.p0
            // Outside the low-bits-equal-1 mode, r() runs when this is the current position r0
            // with s0 0 and no pending move. In that mode with bit 4 clear, bit 0x10 clear needs
            // the same match, while bit 0x10 set makes the first focusable view at or after r0 the
            // new r0 and clears the bit.
            if ((rvp and 3) != 1) {
                if (position == rv.r0 && rv.s0 == 0 && rv.u0 == null) {
                    rv.r()
                }
            } else if ((rvp and 4) == 0) {
                if ((rvp and 0x10) == 0 && position == rv.r0 && rv.s0 == 0) {
                    rv.r()
                } else if ((rvp and 0x10) != 0 && position >= rv.r0 && view2.hasFocusable()) {
                    rv.r0 = position
                    rv.s0 = 0
                    rv.p0 = rv.p0 and 0x10.inv()
                    rv.r()
                }
            }
            rv.H(view2)
        }
        viewRef[0] = view2

        return if (rv.h0 == 0) rv.w(view2) else rv.v(view2)
    }

    companion object {
        @JvmField
        var instance: Delegate? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Delegate {
            // Built once from the application context, so the stored instance does not keep the
            // caller's context; later calls return the same object whatever context they pass.
            val actualContext = context.applicationContext
            synchronized(Delegate::class.java) {
                if (instance == null) {
                    instance = Delegate(actualContext)
                }
                return instance!!
            }
        }
    }
}
