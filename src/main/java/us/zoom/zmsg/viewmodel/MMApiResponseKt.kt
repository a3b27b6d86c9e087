/*
 * Turns an ApiResponse LiveData into calls on the callbacks of an MMApiRequest.
 */
@file:JvmName("MMApiResponseKt")

package us.zoom.zmsg.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <T> LiveData<ApiResponse<T>?>.observeState(
    owner: LifecycleOwner,
    crossinline listener: MMApiRequest<T>.() -> Unit) {
    // The listener runs once to fill the callbacks; each later emission from the LiveData reuses
    // them.
    val lis = MMApiRequest<T>()
    lis.listener()

    observe(owner) {
        when (it) {
            is Loading -> lis.onStart.invoke()
            is Progress -> lis.onProgress.invoke(it.value)
            is Success -> {
                // onComplete runs before onSuccess or onEmpty, and before onFailed below; a
                // Success with null data calls onEmpty.
                lis.onComplete.invoke()
                val data = it.data
                if (data != null) {
                    lis.onSuccess.invoke(data)
                } else {
                    lis.onEmpty.invoke()
                }
            }
            is Failure -> {
                lis.onComplete.invoke()
                lis.onFailed.invoke(it.code, it.message, it.throwable)
            }
            // A null value is ignored, so no callback runs.
            null -> Unit
        }
    }
}
