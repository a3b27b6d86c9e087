package us.zoom.proguard

/** Holds the meeting engine's observable event streams; the SDK container hands it out, no caller reads it yet. */
interface ObservablesContainer
