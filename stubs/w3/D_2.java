// Stand-in for the player-library's player implementation (obfuscated w3.D_2): its flags, playback state, video output and listener set.
package w3;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    public boolean E0;
    public final ListenerSet N = new ListenerSet();
    /** Last video size reported. */
    public app.dispatch3.z_2 K0;
    public final x3.AnalyticsCollector T = new x3.AnalyticsCollector();
    /** Operations sent to the playback thread and not yet acknowledged. */
    public int j0;
    /** Pending discontinuity reason (k0) and whether one is pending (l0); pending play-when-ready change reason (m0). */
    public int k0;
    public boolean l0;
    public int m0;
    /** Current playback info; N0/O0 are the masking window index and position (-1 and 0 when unset). */
    public PlaybackInfo M0 = new PlaybackInfo(new F0_2(), new MediaPeriodId(null, -1), 0L, 0L);
    public int N0 = -1;
    public long O0;
    /** Media source holders, one per child timeline of the playlist. */
    public final List<C_2> Q = new ArrayList<>();
    public final Period P = new Period();
    /** Surface or other output the video goes to. */
    public Object videoOutput;

    /** Sets the video output. */
    public void F0(Object output) {
        videoOutput = output;
    }

    /**
     * Takes info as the current playback info and tells the listeners: flag 0 with the timeline
     * change reason when the timeline changed, flag 11 with the reason and position when the
     * position jumped.
     */
    public void J0(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex) {
        PlaybackInfo previous = M0;
        M0 = info;
        if (previous.a != info.a) {
            N.c(0, timelineChangeReason);
        }
        if (positionDiscontinuity) {
            N.c(11, new long[] {discontinuityReason, discontinuityPositionUs});
        }
    }

    /** Listener set: keeps every event sent with its flag, in order. */
    public static final class ListenerSet {
        public final List<Object[]> sent = new ArrayList<>();

        public void c(int eventFlag, Object event) {
            sent.add(new Object[] {eventFlag, event});
        }
    }
}
