package us.zoom.zapp.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import us.zoom.proguard.NativeListenerUIBase

internal class ZappLauncherComponent {

    private fun initCallBackViewModelObserver() {
        // Each collector gets its own launch because collect suspends until its flow ends, so a
        // later collect in the same block would never start.
        fragment.launchAndRepeatWithViewLifecycle {
            callBackViewModel?.contextFlow()?.collect(::showDetailPageByZappContext)
        }
        fragment.launchAndRepeatWithViewLifecycle {
            callBackViewModel?.callBackStateFlow()?.collect { state ->
                onCallBackStateChanged(state)
                uiViewModel?.updateCallBackState(state)
            }
        }
        fragment.launchAndRepeatWithViewLifecycle {
            callBackViewModel?.authResultFlow()?.collect(::onAuthResultReceived)
        }
    }

    private suspend fun collectContextRefreshFlow(
    ) { val flow
            = callBackViewModel ?: return
        val contextFlow =
            flow.contextFlow() ?: return
        contextFlow.collect(
            ::showDetailPageByZappContext
        )
    }

    private suspend fun collectTitleBarActionFlow() {
        val vm = callBackViewModel ?: return
        val flowValue = vm.titleBarActionFlow() ?: return

        flowValue.collect(::onHandleTitleBarAction)
    }

    // Observer that forwards every change to the wrapped function
    private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality goes by the wrapped function, so a new adapter around the same function matches
         * one already registered.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        /**
         * Hashes the function so equal adapters always share a hash code.
         */
        override fun hashCode(): Int = function.hashCode()

        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    class AppsTabProvider  : NativeListenerUIBase() {
        override fun getTabId(): String {
            return "apps"
        }
    }
}
