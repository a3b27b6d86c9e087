package us.zoom.proguard

/** A conference instance built on the app side from its instance type and conference (room) id. */
class ConfInstInfoImpl(confInstType: Int, confId: Int) : ConfInstInfo(confInstType, confId)
