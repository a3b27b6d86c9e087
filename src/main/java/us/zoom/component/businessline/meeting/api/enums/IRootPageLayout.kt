/*
 * Root page layout choices, with a lookup from an ordinal to the entry's name.
 */
package us.zoom.component.businessline.meeting.api.enums

enum class IRootPageLayout {
    None,
    Speaker,
    Gallery,
    ;

    companion object {
        fun nameForOrdinal(ordinal: Int): String {
            // Ordinals outside 0..2, including negative ones, return the error text.
            val value = entries.getOrNull(ordinal) ?: return "Error! Invalid Ordinal"
            return value.name
        }
    }
}
