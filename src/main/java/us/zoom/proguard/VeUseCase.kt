package us.zoom.proguard

import us.zoom.feature.videoeffects.ui.VideoEffectSetting
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature

/**
 * Which video effects this device offers: virtual backgrounds where the device can run them
 * (VirtualBackgroundUtil), avatars when enabled. The settings follow the features; the mirror
 * effect is always offered.
 */
class VeUseCase(private val avatarsEnabled: Boolean) {

    fun supportedFeatures(): List<ZmVideoEffectsFeature> {
        val features = mutableListOf<ZmVideoEffectsFeature>()
        if (VirtualBackgroundUtil.isSupported()) {
            features.add(ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS)
        }
        if (avatarsEnabled) {
            features.add(ZmVideoEffectsFeature.AVATARS)
        }
        return features
    }

    fun supportedSettings(): List<VideoEffectSetting> {
        val features = supportedFeatures()
        val settings = mutableListOf(VideoEffectSetting.MirrorEffect)
        if (features.contains(ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS)) {
            settings.add(VideoEffectSetting.KeepVirtualBackground)
            settings.add(VideoEffectSetting.KeepVirtualForeground)
        }
        if (features.contains(ZmVideoEffectsFeature.AVATARS)) {
            settings.add(VideoEffectSetting.KeepAvatar)
        }
        return settings
    }
}
