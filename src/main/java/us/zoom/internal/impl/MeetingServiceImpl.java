/*
 * Starts, joins and tracks meetings for the SDK's meeting service. Start and join requests are
 * checked, then turned into a custom-scheme URL. Its host is the environment's domain, and it
 * carries the meeting number or vanity ID, tokens, display name and option flags. The URL then
 * goes either to the main board, when a preloaded custom UI is in use, or to JoinByURLActivity.
 * Conference-flow events arrive through ConfFlowListener, which maps them to a MeetingStatus on
 * the main thread. setMeetingStatus keeps that status in one field and posts every change to the
 * registered MeetingServiceListeners. Most queries return idle-style defaults (false, 0, null or
 * "") while there is no meeting or the environment is not initialized.
 */
package us.zoom.internal.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.NotificationMgr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKConfFlowEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.MeetingParameterInternal;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.PhoneHelperImpl;
import us.zoom.proguard.ConfAppMode;
import us.zoom.proguard.MeetingStatusMapper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfStateHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ConfFlowController;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.proguard.StringBuilderUtils;
import us.zoom.proguard.StringFormatter;
import us.zoom.proguard.ConfActivityHolder;
import us.zoom.proguard.ConfUiController;
import us.zoom.proguard.IntegrationIntents;
import us.zoom.proguard.AudioRouteManager;
import us.zoom.proguard.InviteRoomSystemHelperImpl;
import us.zoom.proguard.ActivityIntentHelper;
import us.zoom.sdk.AudioRawDataSamplingRate;
import us.zoom.sdk.DialOutStatusListener;
import us.zoom.sdk.INotificationServiceHelper;
import us.zoom.sdk.IPresenceHelper;
import us.zoom.sdk.InMeetingAICompanionController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InstantMeetingOptions;
import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParam4WithoutLogin;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.PhoneHelper;
import us.zoom.sdk.StartMeetingOptions;
import us.zoom.sdk.StartMeetingParams;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;
import us.zoom.videomeetings.R;

public class MeetingServiceImpl implements MeetingService, PTUI.IInviteByCallOutListener {
   private static final String TAG = "MeetingService";
   /**
    * Supplies the initialized and web-signed-on checks, and the domain that becomes the host of
    * every start and join URL.
    */
   private ZoomSdkManager environment;
   /**
    * Written only by setMeetingStatus. Reads elsewhere go through getMeetingStatus, which reports
    * IDLE whenever the environment is not initialized, whatever this field holds.
    */
   private MeetingStatus meetingStatus;
   /**
    * Receives status changes and meeting-parameter notifications. Both are always delivered from
    * tasks posted to the main thread, never on the caller's thread.
    */
   private ListenerRegistry meetingListeners = new ListenerRegistry();
   /**
    * Entries are cast to DialOutStatusListener in notifyDialOutStatus, so only that type may be
    * stored here.
    */
   private ListenerRegistry dialOutListeners = new ListenerRegistry();
   private PhoneHelper phoneHelper;
   private InviteRoomSystemHelper inviteRoomSystemHelper;
   /**
    * Length at which appendOptionsParams cuts customer_key before encoding it into the
    * participantid parameter.
    */
   private static final int MAX_PARTICIPANT_ID_LENGTH = 35;
   /**
    * Bit ORed into the zc URL value when the start or join options ask for no audio.
    */
   private static final int FLAG_NO_AUDIO = 8;
   /**
    * Bit ORed into the zc URL value when the options ask for no video. Together with the audio bit
    * it gives zc=24.
    */
   private static final int FLAG_NO_VIDEO = 16;
   private ConfFlowListener confFlowListener = new ConfFlowListener();
   private CustomEventListener customEventListener = new CustomEventListener();

   /**
    * Begins at IDLE and registers the two inner listeners and this object, as the call-out
    * listener, with singleton event sources. Events can therefore reach this instance from the
    * moment construction finishes.
    */
   public MeetingServiceImpl(ZoomSdkManager environment) {
      this.meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;
      this.environment = environment;
      SDKConfFlowEventHandler.getInstance().addListener(this.confFlowListener);
      PTUI.getInstance().addInviteByCallOutListener(this);
      SDKCustomEventHandler.getInstance().addListener(this.customEventListener);
   }

   /**
    * Passes the DSCP values on only when the business module provider reports ready. Otherwise the
    * call does nothing and the values are not kept for later.
    */
   public void configDSCP(int dscp, int method, boolean isSocket) {
      if (BusinessModuleProvider.getInstance().isReady()) {
         ZmPTApp.getInstance().getSdkApp().configSdkDSCP(dscp, method, isSocket);
      }

   }

   public void addListener(MeetingServiceListener listener) {
      this.meetingListeners.add(listener);
   }

   public void removeListener(MeetingServiceListener listener) {
      this.meetingListeners.remove(listener);
   }

   public boolean handZoomWebUrl(String zoomUrl) {
      return ZmPTApp.getInstance().getSdkApp().handleZoomWebUrl(zoomUrl);
   }

   /**
    * Sets ENDED at once, which also resets the in-meeting service, and posts the switch to IDLE to
    * the main thread. Listeners see ENDED before IDLE, and start or join calls return 101 until
    * the posted task has run.
    */
   public void notifyVideoConfInstanceDestroyed() {
      this.setMeetingStatus(MeetingStatus.MEETING_STATUS_ENDED, 0, 0);
      MainThreadHandler.get().post(new Runnable() {
         public void run() {
            MeetingServiceImpl.this.setMeetingStatus(MeetingStatus.MEETING_STATUS_IDLE, 0, 0);
         }
      });
   }

   /**
    * Without web sign-on this returns 101 and changes nothing. Otherwise it delegates to
    * startMeetingWithParams with a new normal-user parameter object, and that method's checks and
    * return codes apply.
    */
   public int startInstantMeeting(Context context, MeetingOptions options) {
      return !this.environment.isWebSignedOn2() ? 101 : this.startMeetingWithParams(context, new StartMeetingParams4NormalUser(), options);
   }

   /**
    * Returns 0 once the URL has been handed off, without waiting for the meeting. It returns 101
    * when the status is not idle, 99 for a null context or param or bad identifiers, and 100 when
    * encoding or URL parsing fails.
    */
   public int joinMeetingWithParams(Context context, JoinMeetingParams param, JoinMeetingOptions options) {
      if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
         Logger2.error(TAG, "joinMeeting: Already has a meeting in progress or is starting.");
         return 101;
      } else if (context != null && param != null) {
         Logger2.info(TAG, "joinMeeting " + context + " param:" + param);
         // With a join token, the identifier checks below are skipped entirely, so neither
         // meetingNo nor vanityID is required or validated.
         boolean hasJoinToken = !StringUtils.isEmptyOrNull(param.join_token);
         long meetingNumber;
         if (!hasJoinToken) {
            // Without a token, exactly one of meetingNo and vanityID must be non-empty. Having
            // neither and having both each return 99.
            if (StringUtils.isEmptyOrNull(param.meetingNo) && StringUtils.isEmptyOrNull(param.vanityID)) {
               Logger2.error(TAG, "joinMeetingWithParams: context, meetingNo, vanityID and displayName cannot be null or empty");
               return 99;
            }

            if (!StringUtils.isEmptyOrNull(param.meetingNo) && !StringUtils.isEmptyOrNull(param.vanityID)) {
               Logger2.error(TAG, "joinMeetingWithParams: Both meetingNo and vanityID have value,  please just set one of them");
               return 99;
            }

            // Text that does not parse and the number zero both leave meetingNumber at 0 and are
            // rejected. For example, "12a" throws NumberFormatException, meetingNumber stays 0 and
            // the method returns 99.
            if (!StringUtils.isEmptyOrBlank(param.meetingNo)) {
               meetingNumber = 0L;

               try {
                  meetingNumber = Long.parseLong(param.meetingNo);
               } catch (NumberFormatException e) {
               }

               if (meetingNumber == 0L) {
                  return 99;
               }
            }
         }

         StringBuilder sUri = new StringBuilder();
         sUri.append(this.getUrlScheme(context) + "://");
         sUri.append(this.environment.getDomain());
         sUri.append("/join?confno=");
         // A non-blank vanity ID takes precedence: confno becomes 0 and the ID follows in
         // sdkVanityID, appended without URL encoding.
         if (!StringUtils.isEmptyOrBlank(param.vanityID)) {
            sUri.append("0&sdkVanityID=");
            sUri.append(param.vanityID);
         } else {
            sUri.append(param.meetingNo);
         }

         // The join token is URL-encoded as UTF-8 under jmak. An encoding failure aborts the whole
         // request with 100.
         if (hasJoinToken) {
            sUri.append("&jmak=");

            try {
               sUri.append(URLEncoder.encode(param.join_token, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "joinMeeting: URL encode jmak failed", new Object[]{e});
               return 100;
            }
         }

         if (!TextUtils.isEmpty(param.appPrivilegeToken)) {
            sUri.append("&appjointoken=");

            try {
               sUri.append(URLEncoder.encode(param.appPrivilegeToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "joinMeeting: URL encode appjointoken failed", new Object[]{e});
               return 100;
            }
         }

         // These memory-storage writes happen before the remaining URL parts are built. A later
         // return of 99 or 100 leaves them set.
         ZoomMeetingSDKMemoryStorageHelper.getInstance().setBooleanWithOptions(6038, param.isMyVoiceInMix, true, true);
         ZoomMeetingSDKMemoryStorageHelper.getInstance().setBoolean(6039, param.isAudioRawDataStereo);

         // The uname key is always written. Its value is empty when displayName is null, and
         // newlines are removed before UTF-8 encoding.
         try {
            sUri.append("&uname=");
            if (param.displayName != null) {
               sUri.append(URLEncoder.encode(param.displayName.replaceAll("\n", ""), "UTF-8"));
            }
         } catch (UnsupportedEncodingException e) {
            Logger2.errorWithCause(TAG, "joinMeeting: URL encode displayName failed", e);
            return 100;
         }

         if (!StringUtils.isEmptyOrNull(param.password)) {
            sUri.append("&pwd=");

            try {
               sUri.append(URLEncoder.encode(param.password, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "joinMeeting: URL encode displayName failed", new Object[]{e});
               return 100;
            }
         }

         // appendOptionsParams may add a second tk parameter from
         // JoinMeetingOptions.webinar_token. When both fields are set, the URL carries tk twice.
         if (!StringUtils.isEmptyOrNull(param.webinarToken)) {
            sUri.append("&tk=");

            try {
               sUri.append(URLEncoder.encode(param.webinarToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "joinMeeting: URL encode webinarToken failed", new Object[]{e});
               return 100;
            }
         }

         // For the without-login parameter type, setting both tokens returns 99. Otherwise
         // zoomAccessToken is appended as it is, and onBehalfToken is used only when the access
         // token is empty. Neither is URL-encoded.
         if (param instanceof JoinMeetingParam4WithoutLogin) {
            JoinMeetingParam4WithoutLogin param4WithoutLogin = (JoinMeetingParam4WithoutLogin)param;
            // Only one of the two tokens may be set
            if (!StringUtils.isEmptyOrNull(param4WithoutLogin.zoomAccessToken) && !StringUtils.isEmptyOrNull(param4WithoutLogin.onBehalfToken)) {
               return 99;
            }

            if (!StringUtils.isEmptyOrNull(param4WithoutLogin.zoomAccessToken)) {
               sUri.append("&toke4enfrocelogin=");
               sUri.append(param4WithoutLogin.zoomAccessToken);
            } else if (!TextUtils.isEmpty(param4WithoutLogin.onBehalfToken)) {
               sUri.append("&onbehalftoken=" + param4WithoutLogin.onBehalfToken);
            }
         }

         // Option flags always come last, after every identity and token parameter.
         this.appendOptionsParams(options, sUri);
         Logger2.info(TAG, "joinMeetingWithParams: sUri built");

         // A parse exception is logged and returns 100 before the sampling rate is stored or any
         // activity is started.
         Uri uri;
         try {
            uri = Uri.parse(sUri.toString());
         } catch (Exception e) {
            Logger2.errorWithArgs(TAG, "joinMeetingWithParams: Parse URL failed", new Object[]{e});
            return 100;
         }

         // Null options store the default 32000 Hz rate, so a value left by an earlier call does
         // not carry over.
         this.storeSamplingRate(options != null ? options.audio_rawdata_samplingrate : null);
         this.openMeetingUrl(context, uri);
         return 0;
      } else {
         return 99;
      }
   }

   /**
    * Created on first request and then reused for the life of this service.
    */
   public PhoneHelper getPhoneHelper() {
      if (this.phoneHelper == null) {
         this.phoneHelper = new PhoneHelperImpl();
      }

      return this.phoneHelper;
   }

   /**
    * Every idle guard in this class goes through here, so an uninitialized environment counts as
    * having no meeting.
    */
   public MeetingStatus getMeetingStatus() {
      if (!this.environment.isInitialized()) {
         return MeetingStatus.MEETING_STATUS_IDLE;
      } else {
         return this.meetingStatus;
      }
   }

   /**
    * Uses the same return codes as joinMeetingWithParams. Sign-on state and parameter type must
    * agree: without sign-on and with ordinary params it returns 99, and when signed on with
    * StartMeetingParamsWithoutLogin params it returns 101.
    */
   public int startMeetingWithParams(Context context, StartMeetingParams param, MeetingOptions options) {
      if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
         Logger2.error(TAG, "startMeetingWithParams: Already has a meeting in progress or is starting.");
         return 101;
      } else if (context != null && param != null) {
         Logger2.info(TAG, "startMeetingWithParams " + context + " param:" + param);
         if (!this.environment.isWebSignedOn2() && !(param instanceof StartMeetingParamsWithoutLogin)) {
            Logger2.error(TAG, "startMeetingWithParams: no login user  cannot start instant meeting");
            return 99;
         } else if (!StringUtils.isEmptyOrNull(param.meetingNo) && !StringUtils.isEmptyOrNull(param.vanityID)) {
            Logger2.error(TAG, "startMeetingWithParams: Both meetingNo and vanityID have value,  please just set one of them");
            return 99;
         } else {
            StringBuilder sUri;
            // Only userType 0 requires an identifier. The earlier check forbids having both, so
            // meetingNo "0" always returns 99 here. A meetingNo that does not parse also returns
            // 99, and with no meetingNo a vanity ID is required.
            if (param instanceof StartMeetingParamsWithoutLogin && ((StartMeetingParamsWithoutLogin)param).userType == 0) {
               if (!StringUtils.isEmptyOrNull(param.meetingNo)) {
                  try {
                     if (Long.parseLong(param.meetingNo) == 0L && StringUtils.isEmptyOrNull(param.vanityID)) {
                        return 99;
                     }
                  } catch (Exception e) {
                     return 99;
                  }
               } else if (StringUtils.isEmptyOrNull(param.vanityID)) {
                  return 99;
               }
            }

            // confno takes meetingNo if present. Otherwise it takes 0 followed by sdkVanityID, or
            // just 0 when neither identifier is set.
            sUri = new StringBuilder();
            sUri.append(this.getUrlScheme(context) + "://");
            sUri.append(this.environment.getDomain());
            sUri.append("/start?confno=");
            if (!StringUtils.isEmptyOrNull(param.meetingNo)) {
               sUri.append(param.meetingNo);
            } else if (!StringUtils.isEmptyOrNull(param.vanityID)) {
               this.appendIfNotEmpty("0&sdkVanityID=", param.vanityID, sUri);
            } else {
               sUri.append("0");
            }

            if (param instanceof StartMeetingParamsWithoutLogin) {
               if (this.environment.isWebSignedOn2()) {
                  return 101;
               }

               StartMeetingParamsWithoutLogin param4API = (StartMeetingParamsWithoutLogin)param;
               if (StringUtils.isEmptyOrNull(param4API.zoomAccessToken)) {
                  Logger2.error(TAG, "StartMeetingParams4APIUser:  userId, zoomToken cannot be null or empty");
                  return 99;
               }

               // Only userType values -1 through 4 are accepted. For example, userType 2 passes
               // this check and toUserTypeCode turns it into stype 0.
               if (param4API.userType != 0 && param4API.userType != 1 && param4API.userType != 2 && param4API.userType != 3 && param4API.userType != 4 && param4API.userType != -1) {
                  Logger2.error(TAG, "StartMeetingParamsWithoutLogin: invalid userType: " + param4API.userType);
                  return 99;
               }

               this.appendIfNotEmpty("&stype=", StringBuilderUtils.appendToString(new StringBuilder(), this.toUserTypeCode(param4API.userType), ""), sUri);
               // The access token goes under zak without URL encoding. The display name is added
               // only when non-empty, with newlines stripped and encoding applied.
               this.appendIfNotEmpty("&zak=", param4API.zoomAccessToken, sUri);

               try {
                  if (!StringUtils.isEmptyOrNull(param4API.displayName)) {
                     this.appendIfNotEmpty("&uname=", URLEncoder.encode(param4API.displayName.replaceAll("\n", ""), "UTF-8"), sUri);
                  }
               } catch (UnsupportedEncodingException e) {
                  Logger2.errorWithArgs(TAG, "startMeetingWithParams: URL encode displayName failed", new Object[]{e});
                  return 100;
               }
            } else if (!this.environment.isWebSignedOn2()) {
               return 101;
            }

            // From here on both parameter kinds share the same steps. The pending invite contact
            // and the memory-storage values are set before URL parsing, so a parse failure still
            // leaves them in place.
            this.bindInviteContact(param);
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setBooleanWithOptions(6038, param.isMyVoiceInMix, true, true);
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setBoolean(6039, param.isAudioRawDataStereo);
            this.appendOptionsParams(options, sUri);

            Uri uri;
            try {
               uri = Uri.parse(sUri.toString());
            } catch (Exception e) {
               Logger2.errorWithArgs(TAG, "startMeetingWithParams: Parse URL failed", new Object[]{e});
               return 100;
            }

            this.storeSamplingRate(options != null ? options.audio_rawdata_samplingrate : null);
            this.openMeetingUrl(context, uri);
            return 0;
         }
      } else {
         Logger2.error(TAG, "startMeetingWithParams: context cannot be null or empty");
         return 99;
      }
   }

   /**
    * Does nothing while idle. It passes false to leaveMeeting only when ending is both requested
    * and allowed by MeetingState2, and true in every other case.
    */
   public void leaveCurrentMeeting(boolean bEnd) {
      if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
         if (MeetingState2.canEndMeeting() && bEnd) {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(false);
         } else {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(true);
         }

      }
   }

   /**
    * While idle it returns false without asking the audio route manager.
    */
   public boolean tryRetrieveMicrophone() {
      return this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE ? false : AudioRouteManager.getInstance().retrieveMicrophone(1);
   }

   /**
    * Acts on the type of the current conference instance. Nothing happens while idle.
    */
   public void resumeCurrentMeeting() {
      if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
         AudioRouteManager.getInstance().resumeConf(ConfInstanceMgr.getInstance().getCurrent().getConfinstType());
      }
   }

   /**
    * Mirrors resumeCurrentMeeting: it is guarded by the same idle check and passes the same
    * instance type to the audio route manager.
    */
   public void pauseCurrentMeeting() {
      if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
         AudioRouteManager.getInstance().pauseConf(ConfInstanceMgr.getInstance().getCurrent().getConfinstType());
      }
   }

   /**
    * Does nothing when the default UI is off or no meeting is active. A null context falls back to
    * the application instance. Sending the PendingIntent is tried first, and if that throws, the
    * same intent is started directly.
    */
   @SuppressLint({"StartActivity"})
   public void returnToMeeting(Context context) {
      if (!ConfAppMode.isWithoutDefaultUi()) {
         if (this.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE) {
            if (context == null) {
               context = VideoBoxApplication.getInstance();
            }

            Intent intent = new Intent(context, IntegrationActivity.class);
            intent.setAction(IntegrationIntents.ACTION_RETURN_TO_CONF);
            // An Activity context starts the intent as it is. Any other context gets the extra
            // flag added.
            if (!(context instanceof Activity)) {
               intent.addFlags(268435456);
            }

            PendingIntent pi = ActivityIntentHelper.getActivityPendingIntent(context, 0, intent, 0);

            try {
               pi.send();
            } catch (Exception e) {
               e.printStackTrace();
               Logger2.error(TAG, e.toString());
               context.startActivity(intent);
            }

         }
      }
   }

   /**
    * Returns null both when the environment is not initialized and when there is no meeting item,
    * so callers cannot tell these cases apart.
    */
   public String getCurrentMeetingUrl() {
      if (!this.environment.isInitialized()) {
         return null;
      } else {
         MeetingInfoProtos.MeetingInfoProto meetingItem = ZoomMeetingSDKMeetingHelper.getInstance().getMeetingItem();
         return meetingItem != null ? meetingItem.getJoinMeetingUrl() : null;
      }
   }

   /**
    * Does nothing when the default UI is off, so a caller-managed UI keeps its own notification.
    */
   public void removeMeetingNotification(Context context) {
      if (!ConfAppMode.isWithoutDefaultUi()) {
         NotificationMgr.removeConfNotification(context);
      }
   }

   /**
    * False while idle or when the bridge returns no conference status.
    */
   public boolean isCurrentMeetingLocked() {
      if (this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
         return false;
      } else {
         SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
         return confStatus != null && confStatus.isConfLocked();
      }
   }

   /**
    * Support is read from the meeting item's H.323 flag. Idle, a missing conference context or a
    * missing meeting item all give false.
    */
   public boolean isInviteRoomSystemSupported() {
      if (this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
         return false;
      } else {
         CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
         if (confContext == null) {
            return false;
         } else {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            return meetingItem == null ? false : meetingItem.getIsH323Enabled();
         }
      }
   }

   /**
    * Host status is looked up by this user's own node ID. It is false while idle or when the
    * bridge returns no self user.
    */
   public boolean isCurrentMeetingHost() {
      if (this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
         return false;
      } else {
         CmmUser cmmUser = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
         return cmmUser != null && ZoomMeetingSDKParticipantHelper.getInstance().isHost(cmmUser.getNodeId());
      }
   }

   public InviteRoomSystemHelper getInviteRoomSystemHelper() {
      if (this.inviteRoomSystemHelper == null) {
         this.inviteRoomSystemHelper = new InviteRoomSystemHelperImpl();
      }

      return this.inviteRoomSystemHelper;
   }

   /**
    * Checks only initialization, not meeting status, so an initialized SDK returns whatever the
    * conf app reports.
    */
   public String getCurrentRtcMeetingID() {
      if (!this.environment.isInitialized()) {
         return "";
      } else {
         return ZmPTApp.getInstance().getConfApp().getActiveCallId();
      }
   }

   /**
    * Like getCurrentRtcMeetingID, this checks only initialization and otherwise asks the conf app
    * for the active meeting number.
    */
   public long getCurrentRtcMeetingNumber() {
      if (!this.environment.isInitialized()) {
         return 0L;
      } else {
         return ZmPTApp.getInstance().getConfApp().getActiveMeetingNo();
      }
   }

   /**
    * This public entry and the PTUI callback below share one path, so dial-out listeners cannot
    * tell which source reported a change.
    */
   public void dispatchDialOutStatus(int status) {
      this.notifyDialOutStatus(status);
   }

   public void onCallOutStatusChanged(int status) {
      this.notifyDialOutStatus(status);
   }

   /**
    * A status of 0 is dropped. Every other value goes to each registered DialOutStatusListener on
    * the caller's thread, with no post to the main thread, unlike meeting-status changes.
    */
   private void notifyDialOutStatus(int status) {
      if (status != 0) {
         ListenerCallback[] listeners = this.dialOutListeners.getAll();
         if (listeners != null) {
            for (ListenerCallback listener : listeners) {
               ((DialOutStatusListener)listener).onDialOutStatusChanged(status);
            }
         }
      }

   }

   /**
    * Returns 0 while idle. Otherwise it reads the call-out status from the bridge's conference
    * status, which also gives 0 when missing, or from the conf app, depending on fromConfStatus.
    */
   private int getCallOutStatus(boolean fromConfStatus) {
      if (this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
         return 0;
      } else if (fromConfStatus) {
         SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
         return confStatus != null ? confStatus.getCallOutStatus() : 0;
      } else {
         return ZmPTApp.getInstance().getConfApp().getCallOutStatus();
      }
   }

   /**
    * Same source choice as getCallOutStatus. It is false while idle or when the conference status
    * is missing.
    */
   private boolean isCallOutInProgress(boolean fromConfStatus) {
      if (this.getMeetingStatus() == MeetingStatus.MEETING_STATUS_IDLE) {
         return false;
      } else if (fromConfStatus) {
         SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
         return confStatus != null && confStatus.isCallOutInProgress();
      } else {
         return ZmPTApp.getInstance().getConfApp().isCallOutInProgress(null);
      }
   }

   /**
    * Does nothing if the status is unchanged, so a repeated status is reported only once. The
    * field is updated synchronously, so getMeetingStatus sees the new value before the posted
    * listener callback runs.
    */
   private void setMeetingStatus(final MeetingStatus status, int errorCode, int internalErrorCode) {
      if (status != this.meetingStatus) {
         if (status != null && this.meetingStatus != null) {
            Logger2.info(TAG, "notifyMeetingStatus: old status=" + this.meetingStatus + " new status" + status);
         }

         this.meetingStatus = status;
         // On entering a meeting, the AI companion query helper is always told. The smart summary
         // helper is told only when it is the SmartSummaryHelperImpl type.
         if (status == MeetingStatus.MEETING_STATUS_INMEETING) {
            InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
            if (inMeetingService != null) {
               InMeetingAICompanionController aiCompanionController = inMeetingService.getInMeetingAICompanionController();
               ((AICompanionQueryHelperImpl)aiCompanionController.getQueryHelper()).onInMeeting();

               ZoomSDKAICompanionSmartSummaryHelper summaryHelper = aiCompanionController.getSmartSummaryHelper();
               if (summaryHelper instanceof SmartSummaryHelperImpl) {
                  ((SmartSummaryHelperImpl)summaryHelper).onInMeeting();
               }
            }
         }

         // On failure the mapped reason is reported and the raw code becomes the internal code
         if (status == MeetingStatus.MEETING_STATUS_FAILED) {
            // Example: FAILED with errorCode 23 reaches listeners as reason mapFailReason(23) and
            // internal code 23. Any internalErrorCode passed in for a failure is replaced.
            int mappedReason = MeetingState2.mapFailReason(errorCode);
            internalErrorCode = errorCode;
            errorCode = mappedReason;
         }

         // Final copies are needed because the posted runnable captures them, and errorCode may
         // have been reassigned above.
         final int reason = errorCode;
         final int internalCode = internalErrorCode;
         MainThreadHandler.get().post(new Runnable() {
            public void run() {
               ListenerCallback[] listeners = MeetingServiceImpl.this.meetingListeners.getAll();
               if (listeners != null) {
                  for (ListenerCallback listener : listeners) {
                     ((MeetingServiceListener)listener).onMeetingStatusChanged(status, reason, internalCode);
                  }
               }
            }
         });
         // The in-meeting state is reset right away on the calling thread, while the ENDED
         // notification to listeners is only queued.
         if (status == MeetingStatus.MEETING_STATUS_ENDED) {
            InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
            if (inMeetingService != null) {
               ((InMeetingServiceImpl)inMeetingService).resetMeetingState();
            }
         }

      }
   }

   /**
    * Runs on the main thread through ConfFlowListener's posted task. Statuses that map to UNKNOWN
    * are ignored completely.
    */
   private void handleConfFlowStatus(int newStatus, int ret) {
      Logger2.info(TAG, StringFormatter.concat("handNewMeetingStatus:", newStatus, " ret:", ret));
      MeetingStatus mappedStatus = MeetingStatusMapper.fromConfStatus(newStatus);
      if (mappedStatus != MeetingStatus.MEETING_STATUS_UNKNOWN) {
         // For a failure with ret 23, the meeting is left or ended before FAILED is reported. This
         // is the same end-or-leave choice that leaveCurrentMeeting(true) makes.
         if (mappedStatus == MeetingStatus.MEETING_STATUS_FAILED && ret == 23) {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(!MeetingState2.canEndMeeting());
         }

         this.setMeetingStatus(mappedStatus, ret, 0);
         // After INMEETING, the customized UI flag is true if either the settings helper or the
         // activity holder enables it. Without a settings helper, the flag is not updated.
         if (mappedStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            MeetingSettingsHelper settingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            if (settingsHelper != null) {
               boolean isCustomizedMeetingUIEnabled = settingsHelper.isCustomizedMeetingUIEnabled() || ConfActivityHolder.getInstance().isCustomMeetingUiEnabled();
               ConfStateHelper.getInstance().setCustomizedUiEnabled(isCustomizedMeetingUIEnabled);
            }
         }
      }

   }

   // Maps the SDK user type to the stype value of the start URL
   private int toUserTypeCode(int userType) {
      // Example: userType 3 gives 2, userType 4 gives 101, and -1 falls through to the default,
      // 102.
      switch(userType) {
      case 0:
         return 99;
      case 1:
         return 100;
      case 2:
         return 0;
      case 3:
         return 2;
      case 4:
         return 101;
      default:
         return 102;
      }
   }

   /**
    * Stores the rate as decimal text. For example, the 48K enum value is stored as "48000".
    */
   private void storeSamplingRate(AudioRawDataSamplingRate audio_rawdata_samplingrate_new) {
      int audio_rawdata_samplingrate = this.toSamplingRateHz(audio_rawdata_samplingrate_new);
      ZoomMeetingSDKMemoryStorageHelper.getInstance().setString(6041, Integer.toString(audio_rawdata_samplingrate), false);
   }

   /**
    * Null falls back to the 32K value, and every enum value other than 48K becomes 32000.
    */
   private int toSamplingRateHz(AudioRawDataSamplingRate audio_rawdata_samplingrate_new) {
      if (audio_rawdata_samplingrate_new == null) {
         audio_rawdata_samplingrate_new = AudioRawDataSamplingRate.AudioRawdataSamplingRate_32K;
      }

      int samplingRateHz = 32000;
      switch(audio_rawdata_samplingrate_new) {
      case AudioRawdataSamplingRate_48K:
         samplingRateHz = 48000;
         break;
      default:
         samplingRateHz = 32000;
      }

      return samplingRateHz;
   }

   /**
    * Acts only when the default UI is off and the controller is a ConfUiController. Action 20
    * shows the UI, 21 hides it, and any other value is ignored.
    */
   private void handleConfFlowAction(int action) {
      if (ConfAppMode.isWithoutDefaultUi()) {
         ConfFlowController ctrl = ConfFlowManager.getController();
         if (ctrl != null) {
            if (ctrl instanceof ConfUiController) {
               ConfUiController uiCtrl = (ConfUiController)ctrl;
               if (action == 20) {
                  uiCtrl.showConfUi();
               } else if (action == 21) {
                  uiCtrl.hideConfUi();
               }
            }

         }
      }
   }

   /**
    * The contact is passed on only when the presence feature is on and the presence helper is a
    * ContactPresenceHelper. Otherwise the invite contact ID is ignored.
    */
   private void bindInviteContact(StartMeetingParams param) {
      INotificationServiceHelper notificationServiceHelper = ZoomSDK.getInstance().getNotificationServiceHelper();
      if (notificationServiceHelper != null && notificationServiceHelper.isPresenceFeatureEnabled()) {
         IPresenceHelper presenceHelper = notificationServiceHelper.getPresenceHelper();
         if (presenceHelper != null && presenceHelper instanceof ContactPresenceHelper) {
            ((ContactPresenceHelper)presenceHelper).setPendingContact(param.inviteContactId);
         }

      }
   }

   /**
    * When preloading is possible and the "sdk_use_customized_meeting_ui" preference is true, the
    * UI is marked preloaded and the main board receives the URL string. Otherwise a VIEW,
    * BROWSABLE intent to JoinByURLActivity is started, with the flag added for every context.
    */
   @SuppressLint({"StartActivity"})
   private void openMeetingUrl(Context context, Uri uri) {
      if (ConfAppMode.canPreloadConfUi() && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)) {
         ((VideoBoxApplication) VideoBoxApplication.getInstance()).setConfUIPreloaded(true);
         ZmMainBoardMgr.getMainboard().notifyUrlAction(uri.toString());
      } else {
         Intent intent = new Intent(context, JoinByURLActivity.class);
         intent.setAction("android.intent.action.VIEW");
         intent.addCategory("android.intent.category.BROWSABLE");
         intent.addFlags(268435456);
         intent.setData(uri);
         context.startActivity(intent);
      }

   }

   /**
    * Skips empty or blank values and appends the value without URL encoding.
    */
   private void appendIfNotEmpty(String prefix, String value, StringBuilder sUri) {
      if (!StringUtils.isEmptyOrBlank(value)) {
         sUri.append(prefix);
         sUri.append(value);
      }

   }

   /**
    * The watermark flag is added even when options is null. Activity-holder and preference values
    * are written only when options is non-null, so with null options they keep whatever an earlier
    * call left. Encoding failures here are logged and the parameter is skipped, with no error
    * returned.
    */
   private void appendOptionsParams(MeetingOptions options, StringBuilder sUri) {
      boolean showWMark = ZoomMeetingSDKMeetingHelper.getInstance().shouldShowWaterMark();
      if (showWMark) {
         sUri.append("&show_water_mark=1");
      }

      if (options != null) {
         String participantId;
         if (!StringUtils.isEmptyOrNull(options.customer_key)) {
            sUri.append("&participantid=");
            participantId = options.customer_key;
            // Example: a 40-character customer_key is cut to its first 35 characters before UTF-8
            // encoding.
            if (participantId.length() > MAX_PARTICIPANT_ID_LENGTH) {
               participantId = participantId.substring(0, MAX_PARTICIPANT_ID_LENGTH);
            }

            try {
               sUri.append(URLEncoder.encode(participantId, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "URL encode participantid failed", new Object[]{e});
            }
         }

         // The holder receives custom_meeting_id even when it is null or empty, which clears a
         // value from an earlier call.
         ConfActivityHolder.getInstance().setCustomMeetingId(options.custom_meeting_id);
         if (!StringUtils.isEmptyOrNull(options.custom_meeting_id)) {
            sUri.append("&custom_meeting_id=");

            try {
               sUri.append(URLEncoder.encode(options.custom_meeting_id, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               Logger2.errorWithArgs(TAG, "URL encode custom_meeting_id failed", new Object[]{e});
            }
         }

         if (options.no_driving_mode) {
            sUri.append("&no_driving_mode=1");
         }

         // The "sdk_no_invite" preference is written on every call with options, so it always
         // matches the latest no_invite value.
         if (options.no_invite) {
            sUri.append("&no_invite=1");
            PreferenceUtil.saveBooleanValue("sdk_no_invite", true);
         } else {
            PreferenceUtil.saveBooleanValue("sdk_no_invite", false);
         }

         if (options.no_meeting_end_message) {
            sUri.append("&no_meeting_end_message=1");
         }

         ConfActivityHolder.getInstance().setNoMeetingEndMessage(options.no_meeting_end_message);
         if (options.no_meeting_error_message) {
            sUri.append("&no_meeting_error_message=1");
         }

         if (options.no_titlebar) {
            sUri.append("&no_titlebar=1");
         }

         ConfActivityHolder.getInstance().setNoTitleBar(options.no_titlebar);
         // no_bottom_toolbar and no_disconnect_audio each add keep_voip=1. If both are set, the
         // parameter appears twice.
         if (options.no_bottom_toolbar) {
            sUri.append("&no_bottom_toolbar=1");
            sUri.append("&keep_voip=1");
         }

         ConfActivityHolder.getInstance().setNoBottomToolbar(options.no_bottom_toolbar);
         if (options.no_dial_in_via_phone) {
            sUri.append("&no_dial_in_via_phone=1");
         }

         ConfActivityHolder.getInstance().setNoDialInViaPhone(options.no_dial_in_via_phone);
         ConfActivityHolder.getInstance().setNoWebinarRegisterDialog(options.no_webinar_register_dialog);
         ConfActivityHolder.getInstance().setNoChatMsgToast(options.no_chat_msg_toast);
         ConfActivityHolder.getInstance().setNoUnmuteConfirmDialog(options.no_unmute_confirm_dialog);
         if (options.no_dial_out_to_phone) {
            sUri.append("&no_dial_out_to_phone=1");
         }

         ConfActivityHolder.getInstance().setNoDialOutToPhone(options.no_dial_out_to_phone);
         if (options.no_disconnect_audio) {
            sUri.append("&no_disconnect_audio=1");
            sUri.append("&keep_voip=1");
         }

         // no_record reaches only the activity holder, with no URL parameter. no_share and
         // no_driving_mode reach only the URL.
         ConfActivityHolder.getInstance().setNoRecord(options.no_record);
         if (options.no_share) {
            sUri.append("&no_share=1");
         }

         // Both option values are appended as numbers on every call with options, whatever they
         // are.
         sUri.append("&meeting_views_options=" + options.meeting_views_options);
         ConfActivityHolder.getInstance().setMeetingViewsOptions(options.meeting_views_options);
         sUri.append("&invite_options=" + options.invite_options);
         // Example: no_video with StartMeetingOptions.no_audio gives 16 | 8 = 24. With
         // JoinMeetingOptions, no_audio sets the same 8 bit.
         int zc = 0;
         if (options.no_video) {
            zc |= FLAG_NO_VIDEO;
         }

         // The participantId variable is reused here to hold the tk prefix. The encoded
         // webinar_token follows it.
         if (options instanceof JoinMeetingOptions) {
            JoinMeetingOptions joinOptions = (JoinMeetingOptions)options;
            if (!StringUtils.isEmptyOrNull(joinOptions.webinar_token)) {
               participantId = "&tk=";
               sUri.append(participantId);

               try {
                  sUri.append(URLEncoder.encode(joinOptions.webinar_token, "UTF-8"));
               } catch (UnsupportedEncodingException e) {
                  Logger2.errorWithArgs(TAG, "URL encode webinar_token failed", new Object[]{e});
               }
            }

            if (joinOptions.no_audio) {
               zc |= FLAG_NO_AUDIO;
            }
         } else if (!(options instanceof StartMeetingOptions)) {
            if (!(options instanceof InstantMeetingOptions)) {
               ;
            }
         } else {
            StartMeetingOptions startOptions = (StartMeetingOptions)options;
            if (startOptions.no_audio) {
               zc |= FLAG_NO_AUDIO;
            }
         }

         sUri.append("&zc=" + zc);
      }

   }

   /**
    * An empty or null scheme resource falls back to "zoomus".
    */
   private String getUrlScheme(Context context) {
      String scheme = context.getString(R.string.zm_zoom_scheme);
      return StringUtils.isEmptyOrNull(scheme) ? "zoomus" : scheme;
   }

   /**
    * Delivers meeting-parameter notifications from the custom event handler to the meeting
    * listeners.
    */
   private class CustomEventListener extends SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener {
      private CustomEventListener() {
      }

      /**
       * The conversion runs on the event thread. Only delivery of the converted object to
       * listeners is posted to the main thread.
       */
      public void onConfCmd_MeetingParam_Noitification(MeetingParameterInternal param) {
         final MeetingParameter cb = param.convert();
         MainThreadHandler.get().post(new Runnable() {
            public void run() {
               ListenerCallback[] listeners = MeetingServiceImpl.this.meetingListeners.getAll();
               if (listeners != null) {
                  for (ListenerCallback listener : listeners) {
                     ((MeetingServiceListener)listener).onMeetingParameterNotification(cb);
                  }
               }
            }
         });
      }
   }

   /**
    * Routes conference-flow events by service type and status code. When the controller is missing
    * or not a ConfUiController, every event is dropped, including the status updates.
    */
   private class ConfFlowListener implements SDKConfFlowEventHandler.ISDKConfFlowEventListener {
      private ConfFlowListener() {
      }

      public void onConfFlowChanged(final int newStatus, final int ret, int serviceType) {
         Logger2.info(MeetingServiceImpl.TAG, StringFormatter.concat(" onConfFlowChanged:", newStatus, "  ret:", ret));
         ConfFlowController ctrl = ConfFlowManager.getController();
         if (ctrl != null) {
            if (ctrl instanceof ConfUiController) {
               ConfUiController uiCtrl = (ConfUiController)ctrl;
               // Events with serviceType 2 are treated as UI actions and never reach the
               // meeting-status mapping.
               if (serviceType == 2) {
                  MeetingServiceImpl.this.handleConfFlowAction(newStatus);
                  return;
               }

               // Codes 19 and 20 only refresh the UI state, and codes 21 and 22 only update the
               // service type. Neither pair changes the meeting status.
               if (newStatus != 19 && newStatus != 20) {
                  if (newStatus != 21 && newStatus != 22) {
                     // For codes 13 and 15, the joining breakout-room name is updated
                     // synchronously, before the status task is queued.
                     if (newStatus == 13 || newStatus == 15) {
                        BOController.getInstance().updateJoiningBOName();
                     }

                     MainThreadHandler.get().post(new Runnable() {
                        public void run() {
                           int theNewStatus = newStatus;
                           // The remap of 3 to 10 is decided when the posted task runs, not when
                           // the event arrives.
                           if (newStatus == 3 && MeetingState2.shouldRemapConnectingStatus()) {
                              theNewStatus = 10;
                           }

                           MeetingServiceImpl.this.handleConfFlowStatus(theNewStatus, ret);
                        }
                     });
                  } else {
                     uiCtrl.updateServiceType(serviceType);
                  }
               } else {
                  uiCtrl.refreshConfState();
               }
            }

         }
      }
   }
}
