/*
 * Holds one callback per request stage; each defaults to a no-op, so callers set only what they
 * need.
 */
package us.zoom.zmsg.viewmodel

class MMApiRequest<T> {
    var onStart: () -> Unit = {}
    var onProgress: (value: Float) -> Unit = {}
    var onSuccess: (data: T) -> Unit = {}
    var onEmpty: () -> Unit = {}
    var onFailed: (code: Int?, message: String?, throwable: Throwable?) -> Unit = { _, _, _ -> }
    var onComplete: () -> Unit = {}
}
