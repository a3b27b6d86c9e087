package us.zoom.component.blbase.blcore.utils

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.proguard.Logger2

/**
 * 在指定线程上运行，并等待执行完成，返回执行结果。
 *
 * 若在等待执行期间所属线程状态被切换，导致当前线程阻塞，将等待最多{@link gMaxExecTimeout}后，返回null。
 *
 * @param threadMode 运行的目标线程
 * @param block 需要运行的操作
 *
 * @return 执行结果。
 */
fun <T> runInThreadModeBlocked(threadMode: Int, block: () -> T?): T? {
    // Unspecified, or Main when already on the main thread, runs the block on the calling thread, with no timeout.
    if (threadMode == IZmBusinessLineThreadMode.Unspecified.ordinal ||
        (threadMode == IZmBusinessLineThreadMode.Main.ordinal && Looper.myLooper() == Looper.getMainLooper())
    ) {
        return block()
    } else {
        val defaultContext = Dispatchers.Default
        val scope = CoroutineScope(
            when (threadMode) {
                IZmBusinessLineThreadMode.Main.ordinal -> {
                    Dispatchers.Main
                }

                IZmBusinessLineThreadMode.Worker.ordinal -> {
                    defaultContext
                }

                else -> {
                    defaultContext
                }
            }
        )

        val result = scope.async {
            block()
        }
        // Blocks the caller for at most gMaxExecTimeout (300 ms). On timeout the call returns
        // null. A block that yields null gives the same result. Exceptions from
        // block are rethrown by await.
        return runBlocking {
            try {
                withTimeout(gMaxExecTimeout) { result.await() }
            } catch (e: TimeoutCancellationException) {
                Logger2.error("runInThreadModeBlocked", "Waiting timeout, maxExecTime=${gMaxExecTimeout}ms")
                // Cancelling stops a block that has not started yet. A block already running is
                // not interrupted.
                result.cancel()
                null
            }
        }
    }
}

/**
 * 在指定线程上运行，不等待执行完成。
 *
 * @param threadMode 运行的目标线程
 * @param block 需要运行的操作
 */
fun <T> runInThreadModeNonBlocked(threadMode: Int, block: () -> T?) {
    // Unspecified runs synchronously. Other modes launch in a new scope that nothing holds, so the
    // work cannot be cancelled and its result is dropped.
    if (threadMode == IZmBusinessLineThreadMode.Unspecified.ordinal) {
        block()
    } else {
        val defaultContext = Dispatchers.Default
        CoroutineScope(
            when (threadMode) {
                IZmBusinessLineThreadMode.Main.ordinal -> {
                    Dispatchers.Main
                }

                IZmBusinessLineThreadMode.Worker.ordinal -> {
                    defaultContext
                }

                else -> {
                    defaultContext
                }
            }
        ).launch {
            block()
        }
    }
}

/**
 * 等待同步执行的最大超时时间，单位毫秒。
 */
private const val gMaxExecTimeout = 300L
