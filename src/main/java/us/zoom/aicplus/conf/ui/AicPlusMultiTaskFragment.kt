/*
 * Hosts a multitasking panel as a fragment that passes nearly every lifecycle, activity result and
 * permission event to one MultiTaskLogic instance, which builds the view and holds the callback.
 * The host must supply a MultiTaskCallback through setCallback before onStart. onStart then
 * reports the content as ready and pushes the callback's current container state and height into
 * the logic.
 */
package us.zoom.aicplus.conf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.proguard.MultiTaskCallback
import us.zoom.proguard.MultiTaskHelper
import us.zoom.proguard.MultiTaskLogic
import us.zoom.proguard.MultiTaskTopbarView
import us.zoom.proguard.MultiTaskView
import us.zoom.unite.logic.UniteBaseUi
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum

class AicPlusMultiTaskFragment : ZMFragment(), MultiTaskView {

    /**
     * Built when the fragment is constructed, with this fragment given as both the view and the
     * helper's owner. The helper's UI builder is configured with its toolbar hidden.
     */
    private val logic = MultiTaskLogic(
        this,
        MultiTaskHelper(
            this,
            UniteBaseUi.Builder(this,).setOptions(
                UniteBaseUi.Builder.ToolbarOptions().setToolbarVisible(false)
            )
        ),
        true
    )

    override fun notifyContainerStateChanged(containerState: ZmMultitaskingContainerStateEnum?) {
        // A null state or a missing callback makes this a no-op, so nothing is resized before
        // setCallback has run.
        if (containerState == null) {
            return
        }
        val callback = logic.getCallback() ?: return
        logic.updateContainerState(containerState, callback.getContentContainerHeight(containerState))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The logic inflates the view. The window is attached only while the fragment has an
        // activity, so a detached fragment skips that step.
        val view = logic.onCreateView(inflater, container, savedInstanceState)
        activity?.let { logic.attachWindow(it.window) }
        return view
    }

    override fun onDestroy() {
        // Teardown calls the logic before super, the reverse of the start-up methods, which call
        // super first.
        logic.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        logic.onDestroyView()
        super.onDestroyView()
    }

    override fun onGetTopbarView(context: Context): MultiTaskTopbarView? {
        // Returning null means no top bar view is supplied.
        return null
    }

    override fun onPause() {
        super.onPause()
        logic.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        logic.onResume()
    }

    override fun onSofKeyboardOpen() {
    }

    override fun onSoftKeyboardClosed() {
    }

    override fun onStart() {
        super.onStart()
        // Content is reported ready before the state is pushed, so the logic receives the current
        // container state and height on every start.
        val callback = logic.getCallback() ?: return
        callback.onContentReady()
        notifyContainerStateChanged(callback.getContainerState())
    }

    override fun setCallback(callback: MultiTaskCallback?) {
        logic.setCallback(callback)
    }
}
