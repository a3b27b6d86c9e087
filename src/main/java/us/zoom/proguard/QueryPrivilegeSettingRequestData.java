package us.zoom.proguard;

/** Message data: a request to change who may ask meeting questions. Passed through the AI companion view models as is. */
public final class QueryPrivilegeSettingRequestData {
}
