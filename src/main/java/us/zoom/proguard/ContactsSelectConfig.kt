package us.zoom.proguard

/** How a contact picker selects: at most [maxSelectCount] contacts (0: no limit). */
class ContactsSelectConfig(val maxSelectCount: Int = 0)
