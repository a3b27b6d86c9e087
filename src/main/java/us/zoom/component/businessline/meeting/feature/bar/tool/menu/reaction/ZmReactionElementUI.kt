package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

/*
 * The reaction menu's building blocks: single buttons and elements, the rows of six emojis, five
 * feedback choices or one action, and the four panels ReactionMenu stacks.
 *
 * A variant is the skin tone index: 0 is the plain emoji, 1..5 add the five skin tone modifiers.
 */

private val SKIN_TONES = arrayOf("", "\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF")

/** The emoji with the skin tone of [variant]; out-of-range variants give the plain emoji. */
private fun toned(emoji: String, variant: Int): String = emoji + (SKIN_TONES.getOrNull(variant) ?: "")

private const val BALLOON = "\uD83C\uDF88"
private const val ROCKET = "\uD83D\uDE80"
private const val THUMBS_UP = "\uD83D\uDC4D"
private const val JOY = "\uD83D\uDE02"
private const val TADA = "\uD83C\uDF89"
private const val HEART = "\u2764\uFE0F"
private const val CLAP = "\uD83D\uDC4F"
private const val OPEN_MOUTH = "\uD83D\uDE2E"
private const val RAISED_HAND = "\u270B"
private const val SLOW = "\u23EA"
private const val FAST = "\u23E9"
private const val COFFEE = "\u2615"
private const val MORE = "\u2026"

private val ELEMENT_SHAPE = RoundedCornerShape(8.dp)

/** The background of reaction buttons and elements. */
@Composable
fun reactionElementBrush(): Brush = SolidColor(Color(0xFF2C2C2E))

/** The brush of a selected element. */
private val selectedBrush: Brush = SolidColor(Color(0xFF0E71EB))

/**
 * An icon with its text under it. A button that is not highlighted is drawn dimmed but still
 * takes clicks.
 */
@Composable
fun ReactionIconButton(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    isHighlighted: Boolean = true,
    brush: Brush = reactionElementBrush(),
) {
    Column(
        modifier = Modifier
            .background(brush, ELEMENT_SHAPE)
            .clickable(onClick = onClick)
            .alpha(if (isHighlighted) 1f else 0.5f)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = stringResource(textRes),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/** An icon and text side by side; a selected element takes the selected colour. */
@Composable
fun ReactionElement(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    isHighlighted: Boolean = true,
) {
    Row(
        modifier = Modifier
            .background(if (isSelected) selectedBrush else reactionElementBrush(), ELEMENT_SHAPE)
            .clickable(onClick = onClick)
            .alpha(if (isHighlighted) 1f else 0.5f)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(textRes), color = Color.White, fontSize = 12.sp)
    }
}

/** One emoji cell: a tap target holding the emoji text. */
@Composable
private fun EmojiCell(emoji: String, onClick: () -> Unit, isSelected: Boolean = false) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(if (isSelected) selectedBrush else reactionElementBrush(), ELEMENT_SHAPE)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = emoji, fontSize = 22.sp, textAlign = TextAlign.Center)
    }
}

/** The six skin-toned emojis (clap, thumbs up, heart, joy, open mouth, tada). */
@Composable
fun ReactionEmojiRow(
    variant: Int,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    onFifthClick: () -> Unit,
    onSixthClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        EmojiCell(toned(CLAP, variant), onFirstClick)
        EmojiCell(toned(THUMBS_UP, variant), onSecondClick)
        EmojiCell(HEART, onThirdClick)
        EmojiCell(JOY, onFourthClick)
        EmojiCell(OPEN_MOUTH, onFifthClick)
        EmojiCell(TADA, onSixthClick)
    }
}

/**
 * The emoji row with a "more" toggle under it; while expanded the row is shown in every skin tone,
 * the selected variant's row marked. The clap and thumbs up clicks get the tapped cell's tone.
 */
@Composable
fun ReactionEmojiRowWithToggle(
    isExpanded: Boolean,
    variant: Int,
    onFirstClick: (Int) -> Unit,
    onSecondClick: (Int) -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    onFifthClick: () -> Unit,
    onSixthClick: () -> Unit,
) {
    Column {
        ReactionEmojiRow(variant, { onFirstClick(variant) }, { onSecondClick(variant) }, onThirdClick, onFourthClick, onFifthClick, onSixthClick)
        if (isExpanded) {
            for (tone in SKIN_TONES.indices) {
                if (tone == variant) continue
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    EmojiCell(toned(CLAP, tone), { onFirstClick(tone) })
                    EmojiCell(toned(THUMBS_UP, tone), { onSecondClick(tone) })
                }
            }
        } else {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.zm_reaction_more) + " " + MORE,
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

/** The five non-verbal feedback choices (yes, no, slow down, speed up, coffee). */
@Composable
fun ReactionFeedbackRow(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
    onFourthClick: () -> Unit,
    onFifthClick: () -> Unit,
    yesSelected: Boolean = false,
    noSelected: Boolean = false,
    slowSelected: Boolean = false,
    fastSelected: Boolean = false,
    coffeeSelected: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        ReactionElement(R.string.zm_reaction_yes, R.drawable.reaction_yes, onFirstClick, isSelected = yesSelected)
        ReactionElement(R.string.zm_reaction_no, R.drawable.reaction_no, onSecondClick, isSelected = noSelected)
        EmojiCell(SLOW, onThirdClick, slowSelected)
        EmojiCell(FAST, onFourthClick, fastSelected)
        EmojiCell(COFFEE, onFifthClick, coffeeSelected)
    }
}

/**
 * The raise hand action in the skin tone of [variant]; when [isEnabled] is true the hand is up and
 * the action lowers it.
 */
@Composable
fun ReactionActionRow(
    variant: Int,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isEnabled) selectedBrush else reactionElementBrush(), ELEMENT_SHAPE)
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = toned(RAISED_HAND, variant), fontSize = 20.sp)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(if (isEnabled) R.string.zm_btn_lower_hand else R.string.zm_btn_raise_hand),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}

/** The animated reactions; the emoji at [currentDynamicIndex] (0..5) is marked as the last used. */
@Composable
fun dynamicEmojiPanel(
    currentDynamicIndex: Int,
    clickBalloon: () -> Unit,
    clickRocket: () -> Unit,
    clickThumbup: () -> Unit,
    clickFaceBook: () -> Unit,
    clickTada: () -> Unit,
    clickHeart: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        EmojiCell(BALLOON, clickBalloon, currentDynamicIndex == 0)
        EmojiCell(ROCKET, clickRocket, currentDynamicIndex == 1)
        EmojiCell(THUMBS_UP, clickThumbup, currentDynamicIndex == 2)
        EmojiCell(JOY, clickFaceBook, currentDynamicIndex == 3)
        EmojiCell(TADA, clickTada, currentDynamicIndex == 4)
        EmojiCell(HEART, clickHeart, currentDynamicIndex == 5)
    }
}

/**
 * The six emoji reactions in the current skin tone, expandable to the other tones; clap and thumbs
 * up are given the tone tapped.
 */
@Composable
fun normalEmojiPanel(
    normalExpanded: Boolean,
    currentSkinToneIndex: Int,
    clickClap: (Int) -> Unit,
    clickThumbup: (Int) -> Unit,
    clickHeart: () -> Unit,
    clickJoy: () -> Unit,
    clickMouth: () -> Unit,
    clickTada: () -> Unit,
) {
    ReactionEmojiRowWithToggle(
        isExpanded = normalExpanded,
        variant = currentSkinToneIndex,
        onFirstClick = clickClap,
        onSecondClick = clickThumbup,
        onThirdClick = clickHeart,
        onFourthClick = clickJoy,
        onFifthClick = clickMouth,
        onSixthClick = clickTada,
    )
}

/**
 * The non-verbal feedback choices; each status marks its choice as the one the user has sent.
 * [currentLevel] 0 shows the choices dimmed (feedback is not allowed), otherwise normally.
 */
@Composable
fun nvfPanel(
    currentLevel: Int,
    yesStatus: Boolean,
    noStatus: Boolean,
    slowStatus: Boolean,
    fastStatus: Boolean,
    clickYes: () -> Unit,
    clickNo: () -> Unit,
    clickSlow: () -> Unit,
    clickFast: () -> Unit,
    clickCoffee: () -> Unit,
) {
    Box(modifier = Modifier.alpha(if (currentLevel > 0) 1f else 0.5f)) {
        ReactionFeedbackRow(
            onFirstClick = clickYes,
            onSecondClick = clickNo,
            onThirdClick = clickSlow,
            onFourthClick = clickFast,
            onFifthClick = clickCoffee,
            yesSelected = yesStatus,
            noSelected = noStatus,
            slowSelected = slowStatus,
            fastSelected = fastStatus,
        )
    }
}

/** The raise/lower hand action in the current skin tone. */
@Composable
fun raiseHandPanel(
    currentDynamicIndex: Int,
    isRaiseHandShown: Boolean,
    clickRaiseHand: () -> Unit,
) {
    ReactionActionRow(
        variant = currentDynamicIndex,
        isEnabled = isRaiseHandShown,
        onClick = clickRaiseHand,
    )
}
