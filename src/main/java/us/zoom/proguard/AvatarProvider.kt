package us.zoom.proguard

/** Gives a unit the avatar of its user when the user sends no video. */
class AvatarProvider
