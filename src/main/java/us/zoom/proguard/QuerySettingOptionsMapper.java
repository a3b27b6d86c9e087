package us.zoom.proguard;

import us.zoom.sdk.ZoomSDKAICompanionQuerySettingOptions;

/** The engine's query setting number as the SDK's option (unknown numbers: NONE). */
public final class QuerySettingOptionsMapper {
    private QuerySettingOptionsMapper() {
    }

    public static ZoomSDKAICompanionQuerySettingOptions fromValue(int value) {
        ZoomSDKAICompanionQuerySettingOptions[] options = ZoomSDKAICompanionQuerySettingOptions.values();
        return value >= 0 && value < options.length ? options[value] : ZoomSDKAICompanionQuerySettingOptions.NONE;
    }
}
