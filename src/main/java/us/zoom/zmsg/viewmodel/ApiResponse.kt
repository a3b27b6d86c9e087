package us.zoom.zmsg.viewmodel

/** The state of a request that a view model hands to its screen. */
sealed class ApiResponse<out T>

/** The request has started. */
class Loading<out T> : ApiResponse<T>()

/** The request is under way; value is the part done, 0 to 1. */
class Progress<out T>(val value: Float) : ApiResponse<T>()

/** The request ended well; data is null when there was nothing to return. */
class Success<out T>(val data: T?) : ApiResponse<T>()

/** The request failed with the server's code and message, or the exception it threw. */
class Failure<out T>(
    val code: Int? = null,
    val message: String? = null,
    val throwable: Throwable? = null
) : ApiResponse<T>()
