/*
 * Service contract for voicemail in chat sessions. Most calls take a session id and cover resource
 * setup and release, stopping playback, and card views for single items. Flows report whether the
 * feature is enabled, the media state, deletions and additions.
 */
package us.zoom.zpbx.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import us.zoom.proguard.IZmService;

public interface IPbxVMBusinessService extends IZmService {
    /**
     * Source-only marker: the annotation is empty and is not kept after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MediaState {}

    /**
     * Plain int codes, one per media state, numbered 0 to 3.
     */
    int VOICEMAIL_MEDIA_STATE_PLAYING = 0;
    int VOICEMAIL_MEDIA_STATE_PAUSE = 1;
    int VOICEMAIL_MEDIA_STATE_STOP = 2;
    int VOICEMAIL_MEDIA_STATE_LOADING = 3;

    void initVMResource(Context context, String sessionId);

    void releaseVMResource(String sessionId);
    void stopPlayVoicemail(String sessionId);

    View obtainCardView(String sessionId, Activity activity, String itemId);

    void onVoicemailCardViewDismissed(String sessionId, String itemId, View view);

    SharedFlow<Boolean> getPBXFunctionEnableFlow();

    boolean isVoiceMailEnabled();
    boolean queryVoiceMailItem(String sessionId);
    Object getChatVMManagerBySessionId(String sessionId);

    boolean isSipPhoneEnabled();

    SharedFlow<Boolean> getVoicemailEnableFlow(String sessionId);

    StateFlow<Integer> getVoicemailMediaStateFlow(String sessionId);

    SharedFlow<String> getOnDeleteSharedFlow(String sessionId);

    SharedFlow<kotlin.Pair<?, ?>> getOnVoicemailAddFlow(String sessionId);
}
