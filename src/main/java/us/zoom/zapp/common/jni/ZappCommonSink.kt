/*
 * Serves as the object that native code calls back into for one ZappCommonCallback. Construction
 * creates the native counterpart, keeps its pointer and registers itself as the callback's sink.
 * Native calls to the capitalized methods are forwarded to the callback, while onOpenApp and
 * OnCheckHasSound do nothing. The webview ids bound through bindWebview are kept and passed to the
 * native uninit on destroy.
 */
package us.zoom.zapp.common.jni

import androidx.annotation.Keep
import us.zoom.proguard.IZappCommonSink
import us.zoom.proguard.Logger2

@Keep
class ZappCommonSink(val callback: ZappCommonCallback) : IZappCommonSink {

    companion object {
        private const val TAG = "ZappCommonSink"
    }

    // JNI
    @Suppress("FunctionName")
    private external fun nativeInit(): Long

    @Suppress("FunctionName")
    private external fun nativeUnInit(nativePtr: Long, unifyWebviewIds: Array<String>)

    val nativePtr: Long

    /**
     * nativePtr is set before the callback can see this sink, so anything reading callback.sink
     * gets a valid pointer.
     */
    init {
        nativePtr = nativeInit()
        callback.assignSink(this)
    }

    private var unifyWebviewIds: Array<String> = emptyArray()

    /**
     * Flattens the callback's map into key, value pairs. For example, {"A":"1","B":"2"} becomes
     * ["A","1","B","2"], and an empty map gives an empty array.
     */
    override fun GetExtraRequestHeaderMap(unifyWebviewId: String): Array<String> {

        val map = callback.getExtraRequestHeaders(unifyWebviewId)

        val headers = mutableListOf<String>()

        for ((key, value) in map.entries) {
            headers.addAll(arrayOf(key, value))
        }

        val headersArray = headers.toTypedArray()

        Logger2.e(TAG, "GetExtraRequestHeaderMap: ${headersArray.contentToString()}")

        return headersArray
    }

    override fun IsAllowNavigate(unifyWebViewId: String, url: String): Boolean {
        return callback.allowNavigate(unifyWebViewId, url)
    }

    override fun onOpenApp(unifyWebViewId: String, openAppResult: ByteArray) {}

    override fun OnProductTokenExpired(appIndex: Int) {
        callback.notifyProductTokenExpired(appIndex)
    }

    override fun OnChatAppStatusChange(appId: String, appIndex: Int) {
        callback.notifyChatAppStatusChange(appId, appIndex)
    }

    override fun OnCheckHasSound(unifyWebViewId: String, hasSound: Boolean) {}

    /**
     * Adding an id that is already bound changes nothing. Otherwise the array is rebuilt as a new
     * array with the id appended.
     */
    fun bindWebview(unifyWebviewId: String) {
        if (!unifyWebviewIds.contains(unifyWebviewId)) {
            val expectedCapacity = 2
            val newList: ArrayList<String> = ArrayList(expectedCapacity)
            if (unifyWebviewIds.isNotEmpty()) {
                newList.ensureCapacity(newList.size + unifyWebviewIds.size)
                newList.addAll(unifyWebviewIds)
            }

            newList.add(unifyWebviewId)
            unifyWebviewIds = newList.toTypedArray()
        }
    }

    /**
     * Builds a new array without the id. An id that is not bound leaves the array as it is.
     */
    fun unbindWebview(unifyWebviewId: String) {
        if (unifyWebviewIds.contains(unifyWebviewId)) {
            var newList: MutableList<String> = mutableListOf()
            for (id in unifyWebviewIds) {
                if (id != unifyWebviewId) {
                    newList.add(id)
                }
            }
            unifyWebviewIds = newList.toTypedArray()
        }
    }

    /**
     * Gives native code every id still bound, then clears the list. nativePtr stays set.
     */
    fun destroy() {
        nativeUnInit(nativePtr, unifyWebviewIds)

        unifyWebviewIds = emptyArray()
    }
}
