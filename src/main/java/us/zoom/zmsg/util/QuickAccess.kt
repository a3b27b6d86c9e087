/*
 * Small helpers for fragment coroutines, view visibility binding, error text and failed Result
 * values.
 */
package us.zoom.zmsg.util

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun Fragment.launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch { block() }
}

/**
 * Suspends until the flow completes, keeping the two views in opposite visibility for every
 * emitted value.
 */
suspend fun bindVisibility(flow: Flow<Boolean>, whenTrue: View, whenFalse: View) {
    flow.collect { visible ->
        whenTrue.isVisible = visible
        whenFalse.isVisible = !visible
    }
}

/**
 * Each present part is prefixed with ", ", so errorCode 5 alone gives ", errorCode = 5" and all
 * nulls give an empty string.
 */
fun buildErrorMessage(errorCode: Int?, errorMsg: String?, exception: Throwable?): String {
    val sb = StringBuilder()
    errorCode?.let { sb.append(", errorCode = $it") }
    errorMsg?.let { sb.append(", errorMsg = $it") }
    exception?.let { sb.append(", exception = ${it.message}") }
    return sb.toString()
}

fun <T> Result.Companion.failure(msg: String): Result<T> {
    return Result.failure(Exception(msg))
}
