package us.zoom.proguard

/**
 * The meeting engine as the meeting screen's controllers and DI containers receive it. Members are
 * added as the callers that read them are brought in.
 */
interface SdkApi
