package audio;

import android.os.Handler;

import java.io.RandomAccessFile;

import us.zoom.sdk.ZoomSDKAudioChannel;
import us.zoom.sdk.ZoomSDKShareAudioSender;

/**
 * State of the virtual share-audio source: the PCM file read in 1600-byte frames from position, the
 * SDK sender and channel, and the handler that reposts sendTask every 10 ms until stopped.
 */
public final class VirtualAudioState {
    public boolean stopped;
    public ZoomSDKShareAudioSender audioSender;
    public ZoomSDKAudioChannel channel;
    public RandomAccessFile file;
    public int position;
    public Handler handler;
    public Runnable sendTask;
}
