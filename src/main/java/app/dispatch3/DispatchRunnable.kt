/*
 * Bundles an integer selector, a receiver and one argument into a single Runnable type, so many
 * unrelated deferred calls can share one class. run() switches on doOnRun, casts targetRunnable
 * and targetArgument to the types that branch expects, and forwards them. Each selector must
 * therefore be paired with matching objects, or the cast throws at run time. Branches 0 to 2 and
 * the fallback reach state through a y_2 receiver, 3 swaps a texture and surface, 5 to 16 delegate
 * to static helpers, 17 applies a batched update and 18 delivers a message.
 */
package app.dispatch3

import android.graphics.SurfaceTexture
import android.view.Surface

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

import app.dispatch3.y_2
import app.dispatch3.z_2
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.ZmSpeakerRenderView
import us.zoom.feature.video.view.ZmCameraRenderView
import us.zoom.hybrid.safeweb.core.SafeWebManager
import us.zoom.proguard.GiphyItem
import us.zoom.proguard.StreamId
import us.zoom.zimmsg.chatlist.MMChatListRecyclerView
import us.zoom.zimmsg.chats.IMThreadsFragment
import us.zoom.zimmsg.fragment.IMCommentsFragment
import us.zoom.zmsg.eventbus.ZMDraftSyncEvent
import us.zoom.zmsg.fragment.BaseThreadsFragment
import us.zoom.zmsg.fragment.MMChatInputFragment
import us.zoom.zmsg.ptapp.mgr.DeepLinkV2Manager
import us.zoom.zmsg.ptapp.mgr.DraftMessageMgr
import us.zoom.zmsg.view.mm.sticker.stickerV2.ListenerEvent
import us.zoom.zmsg.view.mm.thread.ThreadsBodyPresenter
import w3.A_2
import w3.C_2
import w3.D_2
import w3.F0_2
import w3.G_2
import w3.u0_2
import w3.v0_2

/** Runs one of several posted actions, selected by [doOnRun]. */
class DispatchRunnable : Runnable {
    /**
     * Values 0 to 18 each have their own case; any other value, negative ones included, falls to
     * the else branch.
     */
    val doOnRun: Int
    val targetRunnable: Any?
    val targetArgument: Any?

    constructor(callback: Int, runnable: Any?, argument: Any?) {
        this.doOnRun = callback
        this.targetRunnable = runnable
        this.targetArgument = argument
    }

    override fun run() {
        when (this.doOnRun) {
            0 -> {
                // K0 is assigned before N.c runs with code 25 and a ListenerEvent built with 7, so
                // K0 already holds the new value during that call.
                val player: D_2 = (this.targetRunnable as y_2).b.p
                val videoSize = this.targetArgument as z_2
                player.K0 = videoSize
                player.N.c(25, ListenerEvent(videoSize, 7))
                return
            }

            1 -> {
                val collector = (this.targetRunnable as y_2).b.p.T
                // The same eventTime from h() goes both to j and into the x3.b_2 payload along
                // with the string argument; 1019 is the code for this branch.
                val eventTime = collector.h()
                collector.j(eventTime, 1019, x3.b_2(eventTime, this.targetArgument as String, 27))
                return
            }

            2 -> {
                val collector = (this.targetRunnable as y_2).b.p.T
                val eventTime = collector.h()
                collector.j(eventTime, 1030, x3.c_2(eventTime, this.targetArgument as Exception, 16))
                return
            }

            3 -> {
                val view = this.targetRunnable as n4.k_2
                val oldTexture = view.H
                val oldSurface = view.I
                val newTexture = this.targetArgument as SurfaceTexture
                val newSurface = Surface(newTexture)
                view.H = newTexture
                view.I = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // inside F0 do not disturb this loop.
                val iterator = (view.p as CopyOnWriteArrayList<A_2>).iterator()

                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    listener.p.F0(newSurface)
                }

                // The old pair is released only after every listener has the new surface; on the
                // first call both are null and nothing is released.
                if (oldTexture != null) {
                    oldTexture.release()
                }

                if (oldSurface != null) {
                    oldSurface.release()
                }

                return
            }

            4 -> {
                val adapter = this.targetRunnable as o2.m_2
                val layoutInfo = this.targetArgument as androidx.window.layout.WindowLayoutInfo
                adapter.c.accept(layoutInfo)
                return
            }

            5 -> {
                val view = this.targetRunnable as ZmSpeakerRenderView
                val streamId = this.targetArgument as StreamId
                // Branches 5 to 16 only cast the pair to the types named in each case and pass
                // both to a static method, so the work itself happens in those methods.
                ZmSpeakerRenderView.onStreamChanged(view, streamId)
                return
            }

            6 -> {
                val view: ZmCameraRenderView = this.targetRunnable as ZmCameraRenderView
                val cameraId = this.targetArgument as String
                ZmCameraRenderView.onCameraChanged(view, cameraId)
                return
            }

            7 -> {
                val manager = this.targetRunnable as SafeWebManager
                val task = this.targetArgument as SafeWebManager.Task
                SafeWebManager.runTask(manager, task)
                return
            }

            8 -> {
                val view = this.targetRunnable as MMChatListRecyclerView
                val sessionId = this.targetArgument as String
                MMChatListRecyclerView.onSessionChanged(view, sessionId)
                return
            }

            9 -> {
                val fragment = this.targetRunnable as IMThreadsFragment
                val threads = this.targetArgument as List<*>
                IMThreadsFragment.onThreadsLoaded(fragment, threads)
                return
            }

            10 -> {
                val fragment = this.targetRunnable as IMCommentsFragment
                val commentId = this.targetArgument as String
                IMCommentsFragment.onCommentChanged(fragment, commentId)
                return
            }

            11 -> {
                val fragment: MMChatInputFragment = this.targetRunnable as MMChatInputFragment
                val item = this.targetArgument as GiphyItem
                MMChatInputFragment.setSelectedGiphyItem(fragment, item)
                return
            }

            12 -> {
                val fragment: MMChatInputFragment = this.targetRunnable as MMChatInputFragment
                val draft = this.targetArgument as CharSequence
                MMChatInputFragment.setDraftMessage(fragment, draft)
                return
            }

            13 -> {
                val fragment = this.targetRunnable as BaseThreadsFragment
                val event = this.targetArgument as ZMDraftSyncEvent
                BaseThreadsFragment.onDraftSyncEvent(fragment, event)
                return
            }

            14 -> {
                val presenter = this.targetRunnable as ThreadsBodyPresenter<*>
                val threadId = this.targetArgument as String
                BaseThreadsFragment.updateThreadsBody(presenter, threadId)
                return
            }

            15 -> {
                val manager = this.targetRunnable as DeepLinkV2Manager
                val link = this.targetArgument as String
                DeepLinkV2Manager.handleDeepLink(manager, link)
                return
            }

            16 -> {
                val manager = this.targetRunnable as DraftMessageMgr
                val draftId = this.targetArgument as String
                DraftMessageMgr.onDraftChanged(manager, draftId)
                return
            }

            17 -> {
                val player = this.targetRunnable as D_2
                val update = this.targetArgument as G_2
                // j0 counts pending updates, and each update subtracts its c; the timeline and
                // position work below runs only once j0 reaches zero. Example: j0 = 3 and c = 2
                // leaves 1, so only the flags are recorded.
                player.j0 -= update.c
                val pendingAcks = player.j0
                // Flags are recorded even while updates remain pending, so an l0 set by an earlier
                // update in the batch lasts until the reset below.
                if (update.d) {
                    player.k0 = update.e
                    player.l0 = true
                }

                if (update.f) {
                    player.m0 = update.g
                }

                if (pendingAcks == 0) {
                    val newTimeline: F0_2 = update.b.a
                    // When M0.a.q() is false and newTimeline.q() is true, N0 and O0 are reset to
                    // -1 and 0.
                    if (!player.M0.a.q() && newTimeline.q()) {
                        player.N0 = -1
                        player.O0 = 0L
                    }

                    if (!newTimeline.q()) {
                        val timelines = Arrays.asList(*(newTimeline as v0_2).I)
                        l4.a_2.i(timelines.size == player.Q.size)
                        for (index in 0 until timelines.size) {
                            (player.Q[index] as C_2).b = timelines[index] as F0_2
                        }
                    }

                    var positionDiscontinuity = true
                    val discontinuityPositionUs: Long
                    if (player.l0) {
                        // No discontinuity is reported when the update's period id b equals M0.b
                        // and its position d equals M0.s.
                        if (update.b.b.equals(player.M0.b) && update.b.d == player.M0.s) {
                            positionDiscontinuity = false
                        }

                        if (positionDiscontinuity) {
                            if (!newTimeline.q() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val period = player.P
                                // h fills the reused P for that id, and its F is added to the
                                // position. Example: d = 2,000,000 and F = 500,000 gives
                                // 2,500,000.
                                newTimeline.h(periodId.a, period)
                                discontinuityPositionUs = positionUs + period.F
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        } else {
                            // Unset time
                            discontinuityPositionUs = -9223372036854775807L
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }

                    // l0 is cleared before J0 so the next batch does not inherit it; J0 gets the
                    // update's b, the accumulated m0 and k0, and the computed flag and position.
                    player.l0 = false
                    player.J0(update.b, 1, player.m0, false, positionDiscontinuity, player.k0, discontinuityPositionUs, -1)
                }

                return
            }

            18 -> {
                val message = this.targetArgument as u0_2
                try {
                    synchronized(message) {}
                    try {
                        // message.b(true) in the finally block runs whether or not delivery
                        // throws.
                        message.a.b(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                    return
                } catch (e: w3.m_2) {
                    l4.a_2.n("ExoPlayerImplInternal", e, "Unexpected error delivering message on external thread.")
                    throw RuntimeException(e)
                }
            }

            else -> {
                // Handled like branch 1 but with code 1012 and third argument 9, so an unknown
                // selector still casts targetRunnable to y_2 and its argument to String.
                val collector = (this.targetRunnable as y_2).b.p.T
                val eventTime = collector.h()
                collector.j(eventTime, 1012, x3.b_2(eventTime, this.targetArgument as String, 9))
            }
        }
    }
}
