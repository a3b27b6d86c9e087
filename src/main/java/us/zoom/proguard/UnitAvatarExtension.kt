package us.zoom.proguard

/** The avatar of a gallery unit's user, shown as [options] say, from [provider]. */
class UnitAvatarExtension(val options: AvatarOptions, val provider: AvatarProvider) : RenderExtension()
