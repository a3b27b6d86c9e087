package us.zoom.proguard

/** The meeting's picture-in-picture (floating window over other apps): what it shows and how it is opened. */
interface ConfPipApi {
    fun getPipDataSource(): PipDataSource
    fun getPipActionController(): PipActionController
}

/** What the floating window shows: the meeting it stands for. */
interface PipDataSource {
    fun getConfInstInfo(): ConfInstInfo
}

/** Opens the floating window and tells whether it is showing. */
interface PipActionController {
    fun enterPip()
    fun isPipShowing(): Boolean
    /** The meeting screen is in front again: the floating window closes. */
    fun refresh()
}

/** The main meeting, as the floating window shows it. */
class PipDataSourceImpl : PipDataSource {
    override fun getConfInstInfo(): ConfInstInfo = AppContext2.ConfInstProvider.getConfInstInfo(1)
}

class PipActionControllerImpl : PipActionController {
    @Volatile
    private var showing = false

    override fun enterPip() {
        Logger2.info("PipActionController", "enterPip")
        showing = true
    }

    override fun isPipShowing(): Boolean = showing

    override fun refresh() {
        showing = false
    }
}
