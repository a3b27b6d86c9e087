/*
 * Builds nine fixed composable lambdas that lay out a sample sheet of outlined ZMPrismTextField
 * instances and hands them out through getter functions. Three of the lambdas are column layouts,
 * one per colour set: OutlinedColorsC, OutlinedColorsB and OutlinedColorsA. Each column renders
 * the same eight fields, stepping through the Default, Active, Success and Error statuses, first
 * bare and then with a label and supporting text. The other six lambdas each draw the same 20dp
 * tinted icon, and each column reads two of them as trailing icons for its two Active fields.
 * Nothing here is mutable, so the getters can be called in any order and return the same instance
 * every time.
 */
package us.zoom.prism.compose.widgets.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import us.zoom.proguard.PrismTheme
import us.zoom.proguard.StringResources
import us.zoom.proguard.TextFieldStrings

/**
 * Being an object, its lambdas are created once, when the object is first accessed, and are shared
 * by every caller. A composition that receives one of them therefore gets the identical reference
 * on each recomposition rather than a newly built lambda.
 */
internal object ComposableSingletonsZMPrismTextFieldKt {

    // Trailing icon shown by the preview text fields
    private val preview1: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Same body as preview1. preview3 uses it as the trailing icon of its labelled Active field,
     * while preview1 serves the unlabelled one. Because they are separate instances, editing one
     * icon affects only one field.
     */
    private val preview2: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Column for OutlinedColorsC. Every field gets a constant value and an onValueChange that
     * discards input, so the text shown never changes when the user types; to show other content,
     * edit the value strings. The background is applied before the 10dp padding, so the padding
     * sits inside the coloured area rather than around it.
     */
    private val preview3: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, RectangleShape)
                .padding(10.dp)
        ) {
            // First of four unlabelled fields: an empty value paired with a hint, under the
            // Default status.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsC
            )
            // 10dp gaps separate fields within a group, and a wider gap further down marks the
            // break between groups.
            Spacer(modifier = Modifier.height(10.dp))
            // Active is the only status given a trailing icon, here preview1. The Success and
            // Error fields below pass none.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsC,
                trailingIcon = preview1
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Success and Error fields carry a value and no hint, so each status is shown with
            // text present.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsC
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Last field of the unlabelled group. Its status is Error, matching the value text.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsC
            )
            // The 50dp gap splits the unlabelled group from the labelled group that follows.
            Spacer(modifier = Modifier.height(50.dp))
            // The second group repeats the first group's four statuses and values in the same
            // order and adds label and supportingText, so each status can be compared with and
            // without those slots. For example, the fifth field is the first field plus "Label"
            // and "Supporting Text".
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsC
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Labelled Active field; it takes preview2 rather than preview1, so the two Active
            // fields never share an icon instance.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsC,
                trailingIcon = preview2
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsC
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsC
            )
        }
    }

    /**
     * preview4 and preview5 are the icon pair for preview6, in the same way that preview1 and
     * preview2 serve preview3.
     */
    private val preview4: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Second trailing icon of preview6, used by its labelled Active field.
     */
    private val preview5: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Same eight-field layout as preview3, with every field switched to OutlinedColorsB and the
     * icons taken from preview4 and preview5. No code is shared between the three columns, so a
     * layout change made to one must be copied by hand into the other two to keep them aligned.
     */
    private val preview6: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, RectangleShape)
                .padding(10.dp)
        ) {
            // Unlabelled Default field with a hint, now in OutlinedColorsB.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsB
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Unlabelled Active field of this column, with preview4 as its trailing icon.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsB,
                trailingIcon = preview4
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsB
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsB
            )
            // Group break of 50dp, the same as in preview3.
            Spacer(modifier = Modifier.height(50.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsB
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Labelled Active field; it takes preview5.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsB,
                trailingIcon = preview5
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsB
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsB
            )
        }
    }

    /**
     * preview7 and preview8 are the trailing icons for preview9.
     */
    private val preview7: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Second trailing icon of preview9, used by its labelled Active field.
     */
    private val preview8: @Composable () -> Unit = {
        Icon(
            StringResources.icon(TextFieldStrings.Default.Label),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = PrismTheme.colors.iconTint
        )
    }

    /**
     * Third column, using OutlinedColorsA and the icons preview7 and preview8. Field order,
     * values, spacers and statuses match preview3 and preview6 exactly, so the colour set and the
     * icon instances are the only differences across the three.
     */
    private val preview9: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(PrismTheme.colors.background, RectangleShape)
                .padding(10.dp)
        ) {
            // Unlabelled Default field with a hint, in OutlinedColorsA.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsA
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Unlabelled Active field, with preview7 as its trailing icon.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsA,
                trailingIcon = preview7
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsA
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsA
            )
            // Group break of 50dp, matching the other two columns.
            Spacer(modifier = Modifier.height(50.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                onValueChange = { },
                hint = "Outlined Hint",
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Default,
                colors = TextFieldColors.OutlinedColorsA
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Labelled Active field; it takes preview8.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Active,
                colors = TextFieldColors.OutlinedColorsA,
                trailingIcon = preview8
            )
            Spacer(modifier = Modifier.height(10.dp))
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Success",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Success,
                colors = TextFieldColors.OutlinedColorsA
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Final field of the sheet: labelled, Error status, OutlinedColorsA.
            ZMPrismTextField(
                modifier = Modifier.fillMaxWidth(),
                value = "Outlined Error",
                onValueChange = { },
                label = "Label",
                supportingText = "Supporting Text",
                shape = TextFieldShape.Outlined,
                status = TextFieldStatus.Error,
                colors = TextFieldColors.OutlinedColorsA
            )
        }
    }

    /**
     * Each getter returns the stored lambda itself, not a new one, so repeated calls yield the
     * same reference. This one returns the first icon lambda.
     */
    fun getPreview1(): @Composable () -> Unit {
        return preview1
    }

    /**
     * Returns the icon lambda that preview3 places on its labelled Active field.
     */
    fun getPreview2(): @Composable () -> Unit {
        return preview2
    }

    /**
     * Returns the full OutlinedColorsC column. Calling the returned lambda composes all eight
     * fields, together with the icons they read from preview1 and preview2.
     */
    fun getPreview3(): @Composable () -> Unit {
        return preview3
    }

    /**
     * Returns the first icon used by the OutlinedColorsB column.
     */
    fun getPreview4(): @Composable () -> Unit {
        return preview4
    }

    /**
     * Returns the second icon used by the OutlinedColorsB column.
     */
    fun getPreview5(): @Composable () -> Unit {
        return preview5
    }

    /**
     * Returns the OutlinedColorsB column.
     */
    fun getPreview6(): @Composable () -> Unit {
        return preview6
    }

    /**
     * Returns the first icon used by the OutlinedColorsA column.
     */
    fun getPreview7(): @Composable () -> Unit {
        return preview7
    }

    /**
     * Returns the second icon used by the OutlinedColorsA column.
     */
    fun getPreview8(): @Composable () -> Unit {
        return preview8
    }

    /**
     * Returns the OutlinedColorsA column, the last of the three layouts.
     */
    fun getPreview9(): @Composable () -> Unit {
        return preview9
    }
}
