/*
 * Runs one of many unrelated small jobs on whatever object it was built with, choosing the job by
 * an integer code. Each case from 0 to 26 casts the stored target to the type its job needs, and
 * any other code falls to the default branch. The jobs include Lottie result delivery, BLE
 * connection teardown, paced audio frame sending, reference-queue draining, WebSocket connect,
 * handshake and writing, and several view and menu updates. Two immutable fields are the only
 * state, so one instance can be posted or run repeatedly. Some branches re-post this same instance
 * to keep going, and others run until their thread is interrupted.
 */
package app.dispatch2;

import ble.BleGattConnection;
import ble.BleGattManager;

import common.ServerSession;
import common.TrackedReference;

import component.ComponentInstance;

import connection.ConnectionHandshakeTask;
import connection.ConnectionIdleTask;

import executor.ExecutorHolder;

import android.bluetooth.BluetoothGatt;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivityAccess;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchAutoCompleteAccess;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w0_2;
import androidx.compose.ui.platform.MotionReplayView;
import androidx.core.widget.h_2;
import androidx.leanback.widget.E_2;
import androidx.leanback.widget.I_2;
import androidx.leanback.widget.SearchAccess;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.o_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import toolbar.WindowCallbackMenuHolder;

import audio.AudioFrame;
import audio.VirtualAudioState;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManagerAccess;
import com.google.android.gms.common.api.internal.D_2;
import com.google.android.gms.common.api.internal.M_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share.CustomShareView;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.share.RCMouseView;

import app.meeting.MultiTypeHandler;

import handshake.HttpHeaderParser;

import holder.MainHolder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import loader.ContextHolder;

import logging.LottieLog;

import lottie.LottieAnimationTask;
import lottie.ResultListener;
import lottie.TaskResult;

import remote.MouseMoveListener;

import app.source.AudioSourceSet;
import source.AudioSourceTrack;

import app.dispatch.Session;

import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.ZoomSDKAudioChannel;
import us.zoom.sdk.ZoomSDKShareAudioSender;

import util.Casts;

import websocket.HandshakeException;
import websocket.SocketConnector;
import websocket.SocketWriter;

import app.client.ClientWrapper;

/**
 * Runs one of several small tasks on {@code target}, chosen by {@code taskId}.
 */
public final class DispatchRunnable
implements Runnable {
    /**
     * Selects the branch in run(). It is set once and never changes, so reposting the instance
     * always repeats the same job.
     */
    public final int taskId;
    /**
     * Object the chosen branch acts on. Each branch casts it to its own type, so a target that
     * does not match the taskId fails with ClassCastException when run() is called.
     */
    public final Object target;

    /**
     * Holds both values exactly as given. Nothing is checked here, so a mismatched pair only shows
     * up when run() executes.
     */
    public DispatchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in return or throw, so exactly one branch runs per call.
        switch (this.taskId) {
            case 0: {
                ((StateHandler) this.target).update(0);
                return;
            }
            case 1: {
                LottieAnimationTask task = (LottieAnimationTask) this.target;
                // When no result has been stored yet, neither listener list is touched.
                if (task.result != null) {
                    TaskResult result = task.result;
                    Object value = result.value;
                    // A non-null value goes to the success listeners. Otherwise the stored
                    // exception goes to the failure listeners.
                    if (value != null) {
                        synchronized (task) {
                            // The listeners are called on a copy made while holding the task's
                            // lock, so a listener that adds or removes listeners during its
                            // callback does not disturb this iteration.
                            for (Object listener : new ArrayList<Object>(task.successListeners)) {
                                ((ResultListener) listener).onResult(value);
                            }
                        }
                    } else {
                        Throwable throwable = result.exception;
                        synchronized (task) {
                            ArrayList<Object> listeners = new ArrayList<Object>(task.failureListeners);
                            // With no failure listener registered, the error is logged as a
                            // warning instead of being silently dropped.
                            if (listeners.isEmpty()) {
                                LottieLog.warning("Lottie encountered an error but no failure listener was added:", throwable);
                            } else {
                                for (Object listener : listeners) {
                                    ((ResultListener) listener).onResult(throwable);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                BleGattConnection gattConnection = (BleGattConnection) this.target;
                BleGattManager manager = gattConnection.manager;
                if (manager != null) {
                    // A connection that is still the manager's current one only dispatches event 4
                    // and keeps its GATT open.
                    if (gattConnection == manager.currentConnection) {
                        manager.dispatchEvent(4);
                    } else {
                        // For a connection that is no longer current, the GATT is closed first.
                        // The manager is then read again and compared with its current connection
                        // once more before any state change.
                        BluetoothGatt gatt = gattConnection.gatt;
                        if (gatt != null) {
                            gatt.close();
                            BleGattManager currentManager = gattConnection.manager;
                            if (gattConnection == currentManager.currentConnection) {
                                // If the connection state is not already 1, it is set to 1 and
                                // event 5 is sent. If it is already 1, the current connection is
                                // dropped and event 0 is sent.
                                if (currentManager.connectionState != 1) {
                                    currentManager.setConnectionState(1);
                                    currentManager.dispatchEvent(5);
                                } else {
                                    currentManager.currentConnection = null;
                                    currentManager.dispatchEvent(0);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                VirtualAudioState audioState = (VirtualAudioState) this.target;
                // Frames are sent only while the source is not stopped and has a sender. Otherwise
                // the else branch closes the file and the repost chain ends.
                if (!audioState.stopped && audioState.audioSender != null) {
                    AudioFrame frame = null;
                    RandomAccessFile randomAccessFile = audioState.file;
                    if (randomAccessFile != null) {
                        try {
                            // A 1600-byte frame is read only if it ends strictly before the file
                            // length. For example, with a 4000-byte file, frames start at 0 and
                            // 1600, but at 3200 the sum 4800 is not below 4000, so the file
                            // rewinds and the last 800 bytes are not sent.
                            if (audioState.position + 1600 < randomAccessFile.length()) {
                                byte[] data = new byte[1600];
                                audioState.file.read(data, 0, 1600);
                                audioState.position += 1600;
                                // The SDK call receives a direct buffer filled from the array. The
                                // buffer's position is left at its end after put().
                                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(1600);
                                byteBuffer.put(data);
                                AudioFrame nextFrame = new AudioFrame();
                                nextFrame.buffer = byteBuffer;
                                nextFrame.sampleRate = 16000;
                                nextFrame.length = 1600;
                                frame = nextFrame;
                            } else {
                                // End of file reached: start over from the beginning.
                                audioState.file.seek(0L);
                                // A rewind leaves frame null, so this round sends nothing and the
                                // next attempt comes 10 ms later.
                                audioState.position = 0;
                            }
                        } catch (Exception exception) {
                            Log.e("VirtualAudioSource", exception.toString());
                        }
                    }
                    long duration = 0L;
                    MobileRTCRawDataError sendResult = MobileRTCRawDataError.MobileRTCRawData_Success;
                    // The sender is checked again because it may have been cleared while the file
                    // was being read.
                    if (frame != null && audioState.audioSender != null) {
                        long startTime = System.currentTimeMillis();
                        ZoomSDKShareAudioSender sender = audioState.audioSender;
                        ZoomSDKAudioChannel channel = audioState.channel;
                        int length = frame.length;
                        sendResult = sender.sendShareAudio(frame.buffer, length, frame.sampleRate, channel);
                        // The time the send call took is measured so it can be subtracted from the
                        // 10 ms pacing delay below.
                        duration = System.currentTimeMillis() - startTime;
                        Log.d("VirtualAudioSource", "send:" + sendResult + " duration:" + duration);
                        if (sendResult == MobileRTCRawDataError.SDKRawDataError_SEND_TOO_FREQUENTLY) {
                            // Rewind so the rejected frame is sent again.
                            audioState.position -= length;
                            try {
                                audioState.file.seek(audioState.position);
                            } catch (Exception exception) {
                                Log.e("VirtualAudioSource", exception.toString());
                            }
                            // After a rejected frame, only this 10 ms retry is posted, because the
                            // check below skips the normal repost.
                            audioState.handler.postDelayed(audioState.sendTask, 10L);
                        }
                    }
                    if (sendResult != MobileRTCRawDataError.SDKRawDataError_SEND_TOO_FREQUENTLY) {
                        // The 10 ms interval is shortened by the send time. A send that took 3 ms
                        // schedules the next run in 7 ms, and one longer than 10 ms gives a
                        // negative delay, which Handler treats as zero.
                        audioState.handler.postDelayed(audioState.sendTask, 10L - duration);
                    }
                } else {
                    RandomAccessFile randomAccessFile = audioState.file;
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception exception) {
                            Log.e("VirtualAudioSource", exception.toString());
                        } finally {
                            // Position and file are reset even if close() throws, so a later start
                            // begins from a clean state.
                            audioState.position = 0;
                            audioState.file = null;
                        }
                    }
                }
                return;
            }
            case 4: {
                // This sets a nice value of 10, which is Android's background priority, on the
                // calling thread. The change stays in effect after the target returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            }
            case 5: {
                MainHolder referenceHolder = (MainHolder) this.target;
                // Handles references as they are cleared; this loop ends only on interrupt.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this branch occupies
                        // its thread until it is interrupted.
                        referenceHolder.onReferenceCleared((TrackedReference) ((ReferenceQueue<?>) referenceHolder.primary).remove());
                    } catch (InterruptedException interruptedException) {
                        // The interrupt flag is set again so code further up the same thread can
                        // still see that it was interrupted.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 6: {
                // Only the first listener, if any, is reached. When the collection is empty, the
                // branch simply returns.
                Iterator<?> iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    Casts.checkListener(iterator.next());
                    throw null;
                }
                return;
            }
            case 7: {
                try {
                    // Only two known failures are swallowed, each matched by its exact message
                    // text. Any other IllegalStateException or NullPointerException, including one
                    // with a null message, is rethrown.
                    ComponentActivityAccess.access$001((ComponentActivity) this.target);
                } catch (IllegalStateException illegalStateException) {
                    if (!TextUtils.equals(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                return;
            }
            case 8: {
                w0_2 widget = (w0_2) this.target;
                // Clearing M before refreshing the drawable state means the refresh no longer sees
                // the old value.
                widget.M = null;
                widget.drawableStateChanged();
                return;
            }
            case 9: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while flag G is set. The flag is then cleared, so
                // one request leads to at most one showSoftInput call.
                if (SearchAutoCompleteAccess.G(autoComplete)) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method"))
                            .showSoftInput(autoComplete, 0);
                    // Resetting the flag right after showing the keyboard stops later runs from
                    // showing it again.
                    SearchAutoCompleteAccess.G(autoComplete, false);
                }
                return;
            }
            case 10: {
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
            case 11: {
                MotionReplayView composeView = (MotionReplayView) this.target;
                // Any pending copy of this runnable is removed first, so only this run replays the
                // saved event.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.L0;
                if (motionEvent != null) {
                    // Tool type 3 is TOOL_TYPE_MOUSE. For a mouse, both hover-exit (10) and up (1)
                    // stop the replay, while for other tools only up stops it.
                    boolean fromMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (fromMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Hover-move (7) and hover-enter (9) are replayed as hover-move. Every
                        // other action is replayed as a move (2).
                        int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        composeView.y(motionEvent, action, composeView.M0, false);
                    }
                }
                return;
            }
            case 12: {
                h_2 scrollHelper = (h_2) this.target;
                // The scroll step does nothing unless the helper's P flag is set. P is cleared
                // once scrolling should stop.
                if (scrollHelper.P) {
                    boolean needsStart = scrollHelper.N;
                    androidx.core.widget.a_2 scroller = scrollHelper.p;
                    // On the first step after a start request, the scroller's e and f fields take
                    // the current animation time, g becomes -1 and h becomes 0.5.
                    if (needsStart) {
                        scrollHelper.N = false;
                        long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5F;
                    }
                    // Scrolling stops when g is positive and the current time has passed g plus i,
                    // or when e() returns false. Either case clears P, so no further step is
                    // posted.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scrollHelper.e()) {
                        scrollHelper.P = false;
                    } else {
                        boolean needsCancel = scrollHelper.O;
                        View targetView = scrollHelper.D;
                        if (needsCancel) {
                            // Cancel any touch the target view is still tracking.
                            scrollHelper.O = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. The event is recycled right after use
                            // because MotionEvent.obtain takes it from a shared pool.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is zero only when the start block above has never run, so stepping
                        // without a start fails loudly instead of using a huge elapsed time.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentTime);
                        long elapsed = currentTime - scroller.f;
                        // Storing the current time makes the next step measure only the time since
                        // this one.
                        scroller.f = currentTime;
                        // 4v(1-v) scales the elapsed time, and the int cast truncates toward zero.
                        // For example, with v = 0.5, 16 ms elapsed and d = 2, the delta is 16 × 1
                        // × 2 = 32, and small products below 1 scroll nothing.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        scrollHelper.R.scrollListBy(delta);
                        // Posting on the next animation frame keeps the scroll going until the
                        // stop check above clears P.
                        targetView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 13: {
                ((o_2) this.target).requestLayout();
                return;
            }
            case 14: {
                SearchBar searchBar = ((E_2) this.target).p;
                // K is called with true before the view returned by B is asked for focus. The two
                // calls keep this order.
                SearchAccess.K(searchBar, true);
                SearchAccess.B(searchBar).requestFocus();
                return;
            }
            case 15: {
                I_2 keyListener = SearchAccess.I((SearchEditText) this.target);
                // When the edit text has no listener, nothing is done. Otherwise the listener's
                // target is cast to SearchBar.
                if (keyListener != null) {
                    ((SearchBar) ((MultiTypeHandler) keyListener).target).getClass();
                }
                return;
            }
            case 16: {
                ViewPager viewPager = (ViewPager) this.target;
                // The scroll state is reset to 0 before populate() so pages are laid out for a
                // pager that is no longer scrolling.
                ViewPagerAccess.setScrollState(viewPager, 0);
                ViewPagerAccess.populate(viewPager);
                return;
            }
            case 17: {
                RCMouseView mouseView = (RCMouseView) this.target;
                if (mouseView.cursor != null) {
                    int left = mouseView.getLeft();
                    // The cursor point is placed 10 px inside the view's right edge, at its top.
                    // For example, a view with left 100 and width 50 gives x = 140.
                    float x = mouseView.getWidth() + left - 10;
                    float y = mouseView.getTop();
                    MouseMoveListener moveListener = mouseView.moveListener;
                    if (moveListener != null) {
                        CustomShareView customShareView = (CustomShareView) moveListener;
                        Log.d("CustomShareView", "onMouseMove :" + x + " :" + y);
                        // View coordinates are converted to shared-content coordinates and sent
                        // only while remote control is on. Otherwise the move is just logged.
                        if (customShareView.remoteControlEnabled) {
                            float contentX = customShareView.shareContentView.getVideoViewManager().viewToShareContentX(x);
                            float contentY = customShareView.shareContentView.getVideoViewManager().viewToShareContentY(y);
                            customShareView.remoteControlHelper.remoteControlSingleMove(customShareView.remoteUserId, contentX, contentY);
                        }
                    }
                }
                return;
            }
            case 18: {
                RequestManager glideTarget = (RequestManager) this.target;
                // The request manager registers itself as a listener on the object returned by D.
                RequestManagerAccess.D(glideTarget).addListener(glideTarget);
                return;
            }
            case 19: {
                ((D_2) this.target).g();
                return;
            }
            case 20: {
                // The client is reached through the wrapper's owner. Its class name starts the
                // disconnect message, for example "Foo disconnecting because it was signed out."
                com.google.android.gms.common.api.Api.Client client = ((D_2) ((ClientWrapper) this.target).owner).f;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 21: {
                ((M_2) this.target).k.d(new ConnectionResult(4));
                return;
            }
            case 22: {
                ConnectionIdleTask idleTask = (ConnectionIdleTask) this.target;
                // The timer reference is cleared first because this run is that timer firing.
                idleTask.idleTimer = null;
                long now = System.currentTimeMillis();
                // The connection is ended only if it is idle and more than 60 s have passed since
                // the last activity. With lastActivityTime 1000, a check at 61000 still calls
                // checkIdle, while one at 61001 interrupts.
                if (!idleTask.isIdle() || now <= idleTask.lastActivityTime + 60000L) {
                    idleTask.checkIdle();
                    return;
                }
                idleTask.interrupt("connection_idle");
                return;
            }
            case 23: {
                WindowCallbackMenuHolder menuHolder = (WindowCallbackMenuHolder) this.target;
                Window.Callback callback = menuHolder.windowCallback;
                Menu menu = menuHolder.getMenu();
                // Item-change dispatch can only be paused when the menu is a MenuBuilder. Other
                // Menu types are rebuilt without pausing.
                MenuBuilder panelMenu = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (panelMenu != null) {
                    panelMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt from scratch. If either the create callback or the
                    // prepare callback returns false, the menu is cleared again and left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (panelMenu != null) {
                        // Dispatch is resumed in finally, so a callback that throws does not leave
                        // the menu with change notifications switched off.
                        panelMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 24: {
                AudioSourceSet sourceSet = (AudioSourceSet) (ContextHolder) this.target;
                AudioSourceTrack[] tracks = sourceSet.tracks;
                int length = tracks.length;
                for (int i = 0; i < length; i++) {
                    AudioSourceTrack track = tracks[i];
                    // Every track is reset. Session, session release and format clearing happen
                    // only for tracks that still hold a session.
                    track.reset(true);
                    Session session = track.session;
                    if (session != null) {
                        session.release(track.eventDispatcher);
                        track.session = null;
                        track.format = null;
                    }
                }
                MainHolder extractorHolder = sourceSet.extractorHolder;
                // The component in the holder's primary slot is released and dropped if present.
                // The secondary slot is cleared in every case.
                ComponentInstance component = (ComponentInstance) extractorHolder.primary;
                if (component != null) {
                    component.release();
                    extractorHolder.primary = null;
                }
                extractorHolder.secondary = null;
                return;
            }
            case 25: {
                SocketConnector connector = (SocketConnector) this.target;
                try {
                    Socket socket = connector.createSocket();
                    // The new socket is published under the connector's lock. If the state became
                    // 5 while the socket was being created, the socket is closed and dropped
                    // without a handshake.
                    synchronized (connector) {
                        connector.socket = socket;
                        if (connector.state == 5) {
                            try {
                                connector.socket.close();
                            } catch (IOException iOException) {
                                throw new RuntimeException(iOException);
                            }
                            connector.socket = null;
                            return;
                        }
                    }
                    // The handshake request is written to the raw output stream before any
                    // response byte is read.
                    DataInputStream inputStream = new DataInputStream(socket.getInputStream());
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(connector.handshake.buildRequest());
                    // Read the response header lines until the blank line that ends them.
                    byte[] lineBytes = new byte[1000];
                    // Each completed header line is stored trimmed. A blank line ends the header
                    // block and is not stored.
                    ArrayList<String> lines = new ArrayList<>();
                    boolean headerComplete = false;
                    int length = 0;
                    while (!headerComplete) {
                        int read = inputStream.read();
                        if (read == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        }
                        lineBytes[length] = (byte) read;
                        int nextLength = length + 1;
                        // A line ends at LF (10) right after CR (13). The stored bytes still
                        // include that CR LF pair.
                        if (lineBytes[length] == 10 && lineBytes[length - 1] == 13) {
                            // The whole 1000-byte array is decoded, including unused zero bytes.
                            // trim() removes those together with the CR LF, because it strips
                            // every character at or below space.
                            String line = new String(lineBytes, SocketConnector.CHARSET);
                            if (line.trim().equals("")) {
                                headerComplete = true;
                            } else {
                                lines.add(line.trim());
                            }
                            // A new buffer is used for each line, so leftover bytes from a longer
                            // earlier line cannot appear in a shorter one.
                            lineBytes = new byte[1000];
                            length = 0;
                            continue;
                        }
                        // A line must end within 1000 bytes. If the 1000th byte is stored without
                        // a CR LF ending, the handshake fails with the partial line in the
                        // message.
                        if (nextLength == 1000) {
                            String line = new String(lineBytes, SocketConnector.CHARSET);
                            throw new HandshakeException("Unexpected long line in handshake: " + line);
                        }
                        length = nextLength;
                    }
                    // The first stored line is the status line. It is checked on its own and then
                    // removed, so only header lines remain.
                    String statusLine = lines.get(0);
                    HttpHeaderParser.verifyStatusLine(statusLine);
                    lines.remove(0);
                    HashMap<String, String> headers = new HashMap<>();
                    for (String header : lines) {
                        // Each header is split at the first ": " only, so colons later in the
                        // value are kept.
                        String[] parts = header.split(": ", 2);
                        String name = parts[0];
                        Locale locale = Locale.US;
                        // Names and values are lower-cased with Locale.US so the result does not
                        // depend on the device locale. A repeated header name keeps only its last
                        // value.
                        headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
                    }
                    HttpHeaderParser.verifyHeaders(headers);
                    SocketWriter writer = connector.writer;
                    writer.channel = Channels.newChannel(outputStream);
                    connector.reader.input = inputStream;
                    // The writer's channel and the reader's input are set before the state becomes
                    // 3 and the writer thread starts, so neither side starts without its stream.
                    connector.state = 3;
                    connector.writer.thread.start();
                    ServerSession eventHandler = connector.eventHandler;
                    ((ScheduledExecutorService) ((ExecutorHolder) eventHandler.executorHolder).executor).execute(new ConnectionHandshakeTask(eventHandler, 0));
                    connector.reader.startReading();
                    return;
                } catch (HandshakeException handshakeException) {
                    // Handshake failures are passed on unchanged. Any other failure is wrapped in
                    // a HandshakeException that keeps the original as its cause.
                    connector.eventHandler.onError(handshakeException);
                    return;
                } catch (Throwable throwable) {
                    connector.eventHandler.onError(new HandshakeException("error while connecting: " + throwable.getMessage(), throwable));
                    return;
                } finally {
                    // This runs on every exit from the try block: after a successful startReading,
                    // after an error, and after the early return for state 5.
                    connector.close();
                }
            }
            case 26: {
                SocketWriter writer = (SocketWriter) this.target;
                try {
                    // take() blocks until a buffer is queued. Thread.interrupted() also clears the
                    // interrupt flag, so the drain below can still block.
                    while (!writer.stopped && !Thread.interrupted()) {
                        ByteBuffer byteBuffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(byteBuffer);
                    }
                    // Flush whatever was still queued when writing stopped.
                    int pending = writer.queue.size();
                    // Only the number of buffers queued at the moment writing stopped is drained.
                    // Buffers added later are left in the queue.
                    for (int i = 0; i < pending; i++) {
                        ByteBuffer byteBuffer = (ByteBuffer) writer.queue.take();
                        writer.channel.write(byteBuffer);
                    }
                } catch (IOException iOException) {
                    HandshakeException error = new HandshakeException("IO Exception", iOException);
                    SocketConnector connector = writer.connector;
                    connector.eventHandler.onError(error);
                    // The connector is closed only if it reached state 3. The socket is closed in
                    // every case.
                    if (connector.state == 3) {
                        connector.close();
                    }
                    connector.closeSocket();
                } catch (InterruptedException interruptedException) {
                }
                return;
            }
            default: {
                // Any taskId outside 0 to 26 lands here. The end icon is clicked, then its
                // drawables jump to their final state so no state-change animation plays.
                View endIconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
        }
    }
}
