package us.zoom.proguard

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color roles of the Compose design system. The no-argument instance holds the light values; the
 * dark flavor is [ZMPrismDarkPalette]. ZMPrismTheme provides one instance through LocalZMPrismColors.
 */
@Immutable
data class ZMPrismColors(
    val primary: Color = Color(0xFF0E72ED),
    val onPrimary: Color = Color(0xFFFFFFFF),
    val disabledPrimary: Color = Color(0xFFB9D5FA),
    val surface: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFF131619),
    val background: Color = Color(0xFFFFFFFF),
    val backgroundColor: Color = Color(0xFFF7F9FA),
    val outline: Color = Color(0xFFDFE3E8),
    val iconTint: Color = Color(0xFF232333),
    val clearIconTint: Color = Color(0xFF6E7680),
    val cursor: Color = Color(0xFF0E72ED),
    val textDefault: Color = Color(0xFF131619),
    val textColorPrimary: Color = Color(0xFF131619),
    val textColorAccessible: Color = Color(0xFF6E7680),
    val textDisabled: Color = Color(0xFFB0B6BD),
    val textError: Color = Color(0xFFDE2828),
    val textHovered: Color = Color(0xFF0B5CBF),
    val defaultText: Color = Color(0xFF131619),
    val focusedText: Color = Color(0xFF131619),
    val unfocusedText: Color = Color(0xFF6E7680),
    val disabledContent: Color = Color(0xFFB0B6BD),
    val idleSurface: Color = Color(0xFFF1F4F6),
    val filledActiveSurface: Color = Color(0xFFE8EBED),
    val outlinedActiveSurface: Color = Color(0xFFFFFFFF),
    val activeBorder: Color = Color(0xFF0E72ED),
    val hoverBorder: Color = Color(0xFF6E7680),
    val errorBorder: Color = Color(0xFFDE2828),
    val primaryButtonBackground: Color = Color(0xFF0E72ED),
    val primaryButtonBorder: Color = Color(0xFF0E72ED),
    val filledButtonContent: Color = Color(0xFFFFFFFF),
    val secondaryButtonBackground: Color = Color(0xFFFFFFFF),
    val secondaryButtonBorder: Color = Color(0xFFDFE3E8),
    val secondaryButtonContent: Color = Color(0xFF131619),
    val borderedButtonContent: Color = Color(0xFF131619),
    val tertiaryButtonBackground: Color = Color(0x00000000),
    val tertiaryButtonContent: Color = Color(0xFF0E72ED),
    val disabledButtonBackground: Color = Color(0xFFF1F4F6),
    val disabledButtonContent: Color = Color(0xFFB0B6BD),
    val bottomSheetBackground: Color = Color(0xFFFFFFFF),
    val bottomSheetContent: Color = Color(0xFF131619),
    val actionColorItemNormalBg: Color = Color(0x00000000),
    val actionColorItemSelectedBg: Color = Color(0xFFE7F1FD),
) {
    /** Switch roles, derived from the roles above: checked uses the primary pair, unchecked the outline. */
    fun switchCheckedThumbColor(): Color = onPrimary

    fun switchCheckedTrackColor(): Color = primary

    fun switchUncheckedThumbColor(): Color = surface

    fun switchUncheckedTrackColor(): Color = outline

    fun switchDisabledThumbColor(): Color = disabledButtonContent

    fun switchDisabledTrackColor(): Color = disabledButtonBackground

    /** Foreground role F1: the primary text color (titles). */
    fun F1(): Color = textColorPrimary

    /** Text drawn in the accent (primary) color, such as dialog text buttons. */
    val accentText: Color
        get() = primary

    /** Primary text role under its short name. */
    val textPrimary: Color
        get() = textColorPrimary

    /** Fill of a filled text field at rest, such as the in-person topic field. */
    val fieldColor: Color
        get() = idleSurface

    /** Same roles as the properties, read as functions by the icon-button colors. */
    fun primary(): Color = primary

    fun onPrimary(): Color = onPrimary

    fun disabledPrimary(): Color = disabledPrimary

    fun disabledContent(): Color = disabledContent

    /** The floating tip's background: dark grey with readable light content on it. */
    fun tipColor(): Color = Color(0xE6232333)

    /** Text and spinner color on [tipColor]. */
    fun tipContentColor(): Color = Color(0xFFFFFFFF)

    /** The meeting top bar's title color (on a dark bar). */
    fun titleTextColor(): Color = Color(0xFFFFFFFF)

    /** Label text under the meeting toolbar's icons (on a dark bar). */
    val labelColor: Color get() = Color(0xFFFFFFFF)
}

/** Light palette: the default roles. */
object ZMPrismLightPalette {
    fun colors(): ZMPrismColors = ZMPrismColors()
}

/** Dark palette: every role with its dark value. */
object ZMPrismDarkPalette {
    fun colors(): ZMPrismColors = ZMPrismColors(
        primary = Color(0xFF4A97F5),
        onPrimary = Color(0xFFFFFFFF),
        disabledPrimary = Color(0xFF1F3F66),
        surface = Color(0xFF242424),
        onSurface = Color(0xFFF5F5F5),
        background = Color(0xFF1A1A1A),
        backgroundColor = Color(0xFF1A1A1A),
        outline = Color(0xFF3D3D3D),
        iconTint = Color(0xFFE8E8E8),
        clearIconTint = Color(0xFFA3A3A3),
        cursor = Color(0xFF4A97F5),
        textDefault = Color(0xFFF5F5F5),
        textColorPrimary = Color(0xFFF5F5F5),
        textColorAccessible = Color(0xFFA3A3A3),
        textDisabled = Color(0xFF5C5C5C),
        textError = Color(0xFFFF6B6B),
        textHovered = Color(0xFF7AB3F8),
        defaultText = Color(0xFFF5F5F5),
        focusedText = Color(0xFFF5F5F5),
        unfocusedText = Color(0xFFA3A3A3),
        disabledContent = Color(0xFF5C5C5C),
        idleSurface = Color(0xFF2E2E2E),
        filledActiveSurface = Color(0xFF383838),
        outlinedActiveSurface = Color(0xFF242424),
        activeBorder = Color(0xFF4A97F5),
        hoverBorder = Color(0xFFA3A3A3),
        errorBorder = Color(0xFFFF6B6B),
        primaryButtonBackground = Color(0xFF4A97F5),
        primaryButtonBorder = Color(0xFF4A97F5),
        filledButtonContent = Color(0xFFFFFFFF),
        secondaryButtonBackground = Color(0xFF242424),
        secondaryButtonBorder = Color(0xFF4D4D4D),
        secondaryButtonContent = Color(0xFFF5F5F5),
        borderedButtonContent = Color(0xFFF5F5F5),
        tertiaryButtonBackground = Color(0x00000000),
        tertiaryButtonContent = Color(0xFF4A97F5),
        disabledButtonBackground = Color(0xFF2E2E2E),
        disabledButtonContent = Color(0xFF5C5C5C),
        bottomSheetBackground = Color(0xFF242424),
        bottomSheetContent = Color(0xFFF5F5F5),
        actionColorItemNormalBg = Color(0x00000000),
        actionColorItemSelectedBg = Color(0xFF1F3F66),
    )
}
