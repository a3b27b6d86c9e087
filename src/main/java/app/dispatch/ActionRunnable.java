/*
 * Bundles an integer code with a target and a payload so that one of many unrelated small actions
 * can be queued and run later; run() switches on the code and casts both objects to the types that
 * case expects. The cases cover restarting a media codec after flushes, acquiring a playback
 * session, passing JSON or error results to callbacks, login and update-check error handling,
 * meeting token and status responses, seek-map updates, one-time provider wiring, completing a
 * future, serial task execution and state notification. The cases share no state beyond the
 * objects passed in. Each code must be paired with a target and payload of the matching types, or
 * the casts throw ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.TextView;
import android.widget.Toast;

import com.rsdeveloper.johntv.LoginActivity;
import com.rsdeveloper.johntv.MainActivity;
import com.rsdeveloper.johntv.StartMeetingActivity;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.conference.ui.view.ZmMainContentLayoutNewProxy;
import com.belrozo.videobox.utils.meeting.ZmShortcutsMgr;
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.sip.videoeffects.PBXVirtualBackgroundFragment;

import app.client.ClientWrapper;
import app.codec.CodecCallback;
import app.components.DeferredProvider;
import app.components.LazySet;
import app.concurrent.TaskFuture;
import app.concurrent.ThreadSettings;
import app.core.AppUtils;
import app.core.DialogDismissListener;
import app.core.ResultCallback;
import app.events.TextEvent;
import app.executor.SerialExecutor;
import app.extractor.SeekMap;
import app.extractor.UnseekableSeekMap;
import app.fonts.FontCallback;
import app.format.TrackFormat;
import app.future.BaseFuture;
import app.handlers.TextHandler;
import app.holder.SingletonHolder;
import app.inject.Provider;
import app.inject.ProviderHandler;
import E5.MainHolder;
import app.media.StateHolder;
import app.meeting.MultiTypeHandler;
import app.lantara.VideoListAdapter;
import app.lantara.ReactionEntry;
import app.player.StateListener;
import app.source.AudioSourceSet;
import app.startup.AsyncHandlerFactory;
import app.startup.ContextTask;
import app.status.MeetingStatusCallback;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.proguard.n72;
import us.zoom.proguard.o30;

/**
 * Runs one of several small deferred actions, selected by {@code code},
 * on the given target with the given payload.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own case, and every other value goes
     * to the default state-listener branch.
     */
    public final int code;
    /**
     * The object the action works on; its expected type depends on code.
     */
    public final Object target;
    /**
     * The argument for the action, cast per case. Depending on the code it is a result, an error,
     * a provider or a Runnable to execute.
     */
    public final Object payload;

    public ActionRunnable(int code, Object target, Object payload) {
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    // Counts down the pending flushes and restarts the codec once none are left.
    private final void startCodecIfReady() {
        CodecCallback callback = (CodecCallback)target;
        MediaCodec codec = (MediaCodec)payload;
        synchronized(callback.lock) {
            // Once the callback is shut down, further restarts are ignored and the count is not
            // decremented.
            if (callback.shutDown) {
                return;
            }

            // Each call consumes one pending flush. With a count of 2, the first call leaves 1 and
            // returns here, and only the second call reaches 0 and restarts the codec.
            long count = --callback.pendingFlushCount;
            if (count > 0L) {
                return;
            }

            IllegalStateException exception;
            // A negative count means more restarts were requested than flushes. The mismatch is
            // recorded as a pending exception rather than thrown.
            if (count < 0L) {
                exception = new IllegalStateException();
                synchronized(callback.lock) {
                    callback.pendingException = exception;
                    return;
                }
            } else {
                // flushInternal runs before start while the lock is still held, so no other thread
                // can change the count in between.
                callback.flushInternal();
                // A null codec skips the restart, but the internal flush has already happened.
                if (codec != null) {
                    try {
                        // Start failures are stored in pendingException instead of propagating. An
                        // IllegalStateException is kept as it is, and any other exception is
                        // wrapped in one.
                        codec.start();
                    } catch (IllegalStateException e) {
                        synchronized(callback.lock) {
                            callback.pendingException = e;
                        }
                    } catch (Exception e) {
                        exception = new IllegalStateException(e);
                        synchronized(callback.lock) {
                            callback.pendingException = exception;
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                RequestHandle handle = (RequestHandle)this.target;
                SessionManager manager = handle.owner;
                // No session is acquired if the manager has a prepare count of zero or the handle
                // was cancelled before this ran.
                if (manager.prepareCount == 0 || handle.cancelled) {
                    return;
                }

                Looper looper = manager.playbackLooper;
                // The session is acquired on the manager's playback looper, and the handle is then
                // recorded in pendingHandles.
                handle.session = manager.acquireSession(looper, handle.request, (TrackFormat)this.payload, false);
                manager.pendingHandles.add(handle);
                return;
            }
            case 1:
                this.startCodecIfReady();
                return;
            // Codes 2 and 3 deliver either a success JSON object or an error message to the same
            // ResultCallback type.
            case 2:
                ((ResultCallback)this.target).onSuccess((JSONObject)this.payload);
                return;
            case 3:
                ((ResultCallback)this.target).onError((String)this.payload);
                return;
            case 4: {
                Activity activity = (Activity)this.target;
                // The dialog is skipped for a finishing or destroyed activity, because showing a
                // window there would throw.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    String title = (String)this.payload;
                    // A null payload gives the default title Alert. The dialog has no message and
                    // cannot be cancelled, so it closes only through its button.
                    if (title == null) {
                        title = "Alert";
                    }

                    alertDialog.setTitle(title)
                            .setCancelable(false)
                            .setPositiveButton("Close", new DialogDismissListener(2))
                            .show();
                    return;
                }
                return;
            }
            case 5: {
                LoginActivity loginActivity = (LoginActivity)this.target;
                // setVisibility(0) is View.VISIBLE. The JSON error is shown to the user and is
                // also written to the log with a fixed prefix.
                loginActivity.errorText.setVisibility(0);
                TextView errorView = loginActivity.errorText;
                JSONException error = (JSONException)this.payload;
                errorView.setText("Error: " + error.toString());
                StringBuilder str = new StringBuilder();
                str.append("119-Login : ");
                str.append(error.toString());
                AppUtils.writeLog(loginActivity, str.toString());
                return;
            }
            case 6: {
                MainHolder holder = (MainHolder)this.target;
                LoginActivity loginActivity = (LoginActivity)holder.owner;
                loginActivity.errorText.setVisibility(0);
                // Resets the login button label after a failed attempt. The payload is appended
                // directly to the log prefix with no separator.
                loginActivity.errorText.setText("Something is wrong, Please try again!");
                loginActivity.loginButton.setText("Login");
                Context context = loginActivity.context;
                StringBuilder str = new StringBuilder();
                str.append("166 -LoginError");
                str.append((String)this.payload);
                AppUtils.writeLog(context, str.toString());
                return;
            }
            case 7: {
                JSONObject response = (JSONObject)this.payload;
                MultiTypeHandler handler = (MultiTypeHandler)this.target;
                LoginActivity loginActivity = (LoginActivity)handler.target;
                try {
                    // Only a successful response is compared. Its data field holds the remote
                    // version, and the installed versionName comes from the package manager. An
                    // update prompt is shown only when the installed version is older.
                    if (response.getBoolean("success")) {
                        String remoteVersione = response.getString("data");
                        Context applicationContext = loginActivity.getApplicationContext();
                        PackageManager packageManager = applicationContext.getPackageManager();
                        if (applicationContext.getPackageName() != null) {
                            String currentVersion = packageManager.getPackageInfo(loginActivity.getApplicationContext().getPackageName(), 0).versionName;
                            if (AppUtils.isVersionOlder(currentVersion, remoteVersione)) {
                                LoginActivity.promptUpdate(loginActivity);
                                return;
                            }
                        }

                    } else {
                        // A response with success set to false is logged whole. JSON and package
                        // lookup errors are logged with their own prefixes and are never rethrown.
                        AppUtils.writeLog(loginActivity.context, "569-hasAppUpdate:Error: " + response.toString());
                    }
                } catch (JSONException jse) {
                    AppUtils.writeLog(loginActivity.context, "572:JSON Error: " + jse.toString());
                } catch (PackageManager.NameNotFoundException nameError) {
                    AppUtils.writeLog(loginActivity.context, "574;Package Error: " + nameError.toString());
                }
                return;
            }
            // Codes 8 and 9 log the same error prefix and differ only in which activity supplies
            // the context.
            case 8: {
                MultiTypeHandler handler = (MultiTypeHandler)this.target;
                AppUtils.writeLog(((LoginActivity)handler.target).context, "581-Error: " + (String)this.payload);
                return;
            }
            case 9: {
                ClientWrapper wrapper = (ClientWrapper)this.target;
                AppUtils.writeLog(((MainActivity)wrapper.owner).context, "581-Error: " + (String)this.payload);
                return;
            }
            // Runs the same update check as code 7, but with the MainActivity that owns the
            // wrapper.
            case 10: {
                JSONObject response = (JSONObject)this.payload;
                ClientWrapper wrapper = (ClientWrapper)this.target;
                MainActivity mainActivity = (MainActivity)wrapper.owner;
                try {
                    if (response.getBoolean("success")) {
                        String remoteVersione = response.getString("data");
                        Context applicationContext = mainActivity.getApplicationContext();
                        PackageManager packageManager = applicationContext.getPackageManager();
                        if (applicationContext.getPackageName() != null) {
                            String currentVersion = packageManager.getPackageInfo(mainActivity.getApplicationContext().getPackageName(), 0).versionName;
                            if (AppUtils.isVersionOlder(currentVersion, remoteVersione)) {
                                MainActivity.promptUpdate(mainActivity);
                                return;
                            }
                        }

                    } else {
                        AppUtils.writeLog(mainActivity.context, "569-hasAppUpdate:Error: " + response.toString());
                    }
                } catch (JSONException e) {
                    AppUtils.writeLog(mainActivity.context, "572:JSON Error: " + e.toString());
                } catch (PackageManager.NameNotFoundException e2) {
                    AppUtils.writeLog(mainActivity.context, "574;Package Error: " + e2.toString());
                }
                return;
            }
            case 11: {
                SingletonHolder holder = (SingletonHolder)this.target;
                String response = (String)this.payload;
                StartMeetingActivity meetingActivity = (StartMeetingActivity)holder.owner;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getBoolean("success")) {
                        // The token is stored before startMeeting is called. A failed response or
                        // malformed JSON shows an alert instead.
                        meetingActivity.token = jsonResponse.getString("data");
                        meetingActivity.startMeeting(meetingActivity.getApplicationContext());
                    } else {
                        AppUtils.showAlert(meetingActivity.getApplicationContext(), "Token Fetch Failed-135", jsonResponse.getString("message"));
                    }
                } catch (JSONException e) {
                    AppUtils.showAlert(meetingActivity.getApplicationContext(), "Token Fetch Failed-139", e.toString());
                }
                return;
            }
            case 12: {
                String tag = MyMeetingActivity.TAG;
                // Reports a JSON build failure as a short toast; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((MyMeetingActivity)this.target).getApplicationContext(), "Failed to create JSON: " + ((JSONException)this.payload).getMessage(), 0).show();
                return;
            }
            case 13: {
                MeetingStatusCallback callback = (MeetingStatusCallback)this.target;
                String str = ((JSONObject)this.payload).toString();
                String tag = MyMeetingActivity.TAG;
                MyMeetingActivity meetingActivity = callback.activity;

                try {
                    // The payload is serialized and parsed again, so the checks run on a separate
                    // JSONObject.
                    JSONObject jsonObject = new JSONObject(str);
                    boolean success = jsonObject.getBoolean("success");
                    if (!success) {
                        String statusCode = jsonObject.optString("status_code", "unknown");
                        String message = jsonObject.optString("message", "Unknown error occurred");
                        // Three status codes end the session by logging out. Any other failure
                        // only shows the server message, and a missing status_code reads as
                        // unknown, which also leads to the toast.
                        if (!"user_not_found".equals(statusCode) && !"multi_device_login"
                                .equals(statusCode) && !"user_inactive".equals(statusCode)) {
                            Toast.makeText(meetingActivity.getApplicationContext(), "Error  : " + message, 0).show();
                        } else {
                            meetingActivity.logout();
                        }
                    }

                } catch (JSONException e) {
                    Toast.makeText(meetingActivity.getApplicationContext(), "Error  : " + e.getMessage(), 0).show();
                }
                return;
            }
            case 14:
                // Code 14 shows the raw error string in a short toast.
                Toast.makeText(((MeetingStatusCallback)this.target).activity.getApplicationContext(), "Error - " + (String)this.payload, 0).show();
                return;
            case 15: {
                Context context = (Context)this.payload;
                Handler handler;
                // On API 28 and above the main-looper handler comes from AsyncHandlerFactory;
                // below that a plain Handler is used.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.create(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }

                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the ContextTask runs
                // between 5000 and 5999 ms after posting.
                int randomTime = (new Random()).nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 0), (long)((5000 + randomTime)));
                return;
            }
            case 16: {
                AudioSourceSet source = (AudioSourceSet)this.target;
                SeekMap seekMap;
                // When headers are present the source is treated as unseekable, but the duration
                // and seekable flag reported below still come from the payload's seek map.
                if (source.headers == null) {
                    seekMap = (SeekMap)this.payload;
                } else {
                    // -9223372036854775807L marks an unset time
                    seekMap = new UnseekableSeekMap(-9223372036854775807L);
                }

                source.seekMap = seekMap;
                source.durationUs = ((SeekMap)this.payload).getDurationUs();
                // A source whose length is -1 and whose duration is unset is treated as live. That
                // sets dataType to 7 instead of 1 and reports the timeline as changed.
                boolean unknownLength = source.length == -1L &&
                        ((SeekMap)this.payload).getDurationUs() == -9223372036854775807L;
                source.isLive = unknownLength;
                int dataType = source.isLive ? 7 : 1;
                source.dataType = dataType;

                boolean timelineChanged = source.isLive;
                source.listener.onSourceInfoRefreshed(source.durationUs, ((SeekMap)this.payload).isSeekable(), timelineChanged);
                // maybeFinishPrepare runs only while the source is not yet prepared; later
                // seek-map updates only refresh the listener.
                if (source.prepared) {
                    return;
                }

                source.maybeFinishPrepare();
                return;
            }
            case 17: {
                DeferredProvider deferred = (DeferredProvider)this.target;
                Provider provider = (Provider)this.payload;
                // A second call finds the delegate already replaced from EMPTY and throws.
                if (deferred.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                ProviderHandler handler;
                // The pending handler is taken and cleared together with installing the delegate
                // under the lock. The handler is then invoked outside the lock.
                synchronized(deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = provider;
                }

                handler.handle(provider);
                return;
            }
            case 18: {
                LazySet lazySet = (LazySet)this.target;
                Provider provider = (Provider)this.payload;
                synchronized(lazySet) {
                    // While values is null, the provider is queued in pendingProviders. Once
                    // values exists, the provider is resolved at once with get() and its value
                    // added, all under the set's lock.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 19: {
                VideoListAdapter _this = (VideoListAdapter)this.target;
                ReactionEntry entry = (ReactionEntry)this.payload;
                // The entry's timestamp is the key both in reactions and in userIds, and the row
                // at that position in userIds is redrawn.
                _this.reactions.remove(Long.valueOf(entry.timestamp));
                int index = _this.userIds.indexOf(Long.valueOf(entry.timestamp));
                _this.notifyItemChanged(index);
                return;
            }
            case 20: {
                ThreadSettings settings = (ThreadSettings)this.target;
                int threadPriority = settings.priority;
                // Applies the configured priority and, when one is set, a StrictMode policy to the
                // current thread, then runs the payload on that thread.
                android.os.Process.setThreadPriority(threadPriority);

                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                break;
            }
            case 21: {
                Callable callable = (Callable)this.target;
                SingletonHolder holder = (SingletonHolder)this.payload;
                try {
                    Object result = callable.call();
                    TaskFuture future = (TaskFuture)holder.owner;
                    Object value;
                    // A null result is replaced by NULL_VALUE, so that null keeps meaning not yet
                    // completed in the compare-and-set below.
                    if (result == null) {
                        value = BaseFuture.NULL_VALUE;
                    } else {
                        value = result;
                    }
                    // The compare-and-set succeeds only if no value has been stored yet, so
                    // completion runs only once. An exception thrown by the callable goes to
                    // holder.fail instead.
                    if (BaseFuture.ATOMIC_HELPER.casValue(future, null, value)) {
                        BaseFuture.complete(future);
                    }
                } catch (Exception e) {
                    holder.fail(e);
                }
                return;
            }
            case 22:
                IMActivity.i((IMActivity)this.target, (o30)this.payload);
                return;
            case 23:
                ZmMainContentLayoutNewProxy.b((ZmMainContentLayoutNewProxy)this.target, (n72)this.payload);
                return;
            case 24:
                ZmShortcutsMgr.b((WeakReference)this.target, (WeakReference)this.payload);
                return;
            case 25:
                PBXVirtualBackgroundFragment.B5((com.belrozo.videobox.sip.server.c_2)this.target, (ZmPtCameraView)this.payload);
                return;
            // Takes the event's string value and passes it to the handler.
            case 26: {
                String value = ((TextEvent)this.payload).value;
                ((TextHandler)this.target).handle(value);
                return;
            }
            case 27: {
                Runnable runnable = (Runnable)this.payload;
                SerialExecutor executor = (SerialExecutor)this.target;

                // The finally block makes the executor schedule its next task even when this one
                // throws, so the queue keeps draining.
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            // Passes the retrieved Typeface to the font callback.
            case 28:
                ((FontCallback)this.target).onFontRetrieved((Typeface)this.payload);
                return;
            default: {
                StateHolder holder = (StateHolder)this.target;
                int state;
                // The state is read under the holder's lock, and the listener is called after the
                // lock is released.
                synchronized(holder.lock) {
                    state = holder.state;
                }

                ((StateListener)this.payload).onState(state);
                return;
            }
        }
    }
}
