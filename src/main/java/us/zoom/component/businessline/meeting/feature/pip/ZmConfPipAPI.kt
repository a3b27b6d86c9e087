/*
 * Implements ConfPipApi by handing out a single PipDataSourceImpl and a single
 * PipActionControllerImpl per instance. Each is created on its first request and returned again
 * afterwards.
 */
package us.zoom.component.businessline.meeting.feature.pip

import us.zoom.proguard.ConfPipApi
import us.zoom.proguard.PipActionController
import us.zoom.proguard.PipActionControllerImpl
import us.zoom.proguard.PipDataSource
import us.zoom.proguard.PipDataSourceImpl

class ZmConfPipAPI : ConfPipApi {

    companion object {
        private const val TAG = "ZmConfPipAPI"
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so a first access racing from several threads could
     * build more than one instance.
     */
    private val pipDataSource = lazy(LazyThreadSafetyMode.NONE) { PipDataSourceImpl() }
    private val pipActionController = lazy(LazyThreadSafetyMode.NONE) { PipActionControllerImpl() }
    override fun getPipDataSource(): PipDataSource = pipDataSource.value
    override fun getPipActionController(): PipActionController = pipActionController.value
}
