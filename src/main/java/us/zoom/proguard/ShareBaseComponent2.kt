/*
 * Subclass of ShareBaseComponent that passes the companion to its constructor and adds nothing.
 */
package us.zoom.proguard

class ShareBaseComponent2(param: ShareBaseComponent.Companion) : ShareBaseComponent(param)
