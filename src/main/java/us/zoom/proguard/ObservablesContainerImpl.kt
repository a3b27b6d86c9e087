package us.zoom.proguard

/** The SDK container's observables holder; it keeps no state of its own yet. */
class ObservablesContainerImpl : ObservablesContainer
