package us.zoom.proguard

/**
 * A banner of the phone tab: the message, optional title, subtitle and detail lines, and its actions
 * (BannerTextItem or BannerImageItem).
 */
class PhoneTabBannerBean(
    val message: CharSequence?,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val detail: CharSequence? = null,
    val actions: List<Any> = emptyList()
)
