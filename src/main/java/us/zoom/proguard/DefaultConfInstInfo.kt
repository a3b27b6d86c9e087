package us.zoom.proguard

/**
 * The default conference instance (type 8, any room 65535), used where the engine's bytes name no
 * instance; the same bounds as the conference controller's default range.
 */
class DefaultConfInstInfo : ConfInstInfo(8, 65535)
