package app.ui.button

import A0.A3_2
import A0.S2_2
import A0.U_2
import A0.y1_2
import C1.q_2
import D0.n_2
import D0.r_2
import P0.o_2
import U4.L6_2
import W0.u_2
import i0.LayoutWeightElement
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.m0_2
import i0.i0_2
import i0.i_2
import i0.k0_2
import o1.j
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import app.ui3.UiHelpers
import app.ui3.AppFonts
import x1.J_2
import P0.b
import W0.k
import W0.a
import D0.B
import D0.O
import D0.P
import D0.V
import D0.t
import D0.p
import D0.K
import D0.f
import D0.d
import D0.g
import D0.c
import D0.Z
import D0.l
import D0.i0
import D0.m
import D0.k
import i0.a

/**
 * ButtonContent renders the content of a button as a row: a progress indicator,
 * or the icons and text chosen by the style and the other properties.
 * @property modifier modifier applied to the content row.
 * @property enabled when true, a progress indicator is shown instead of icons and text.
 * @property backgroundColor background color of the button, used to pick the indicator colors.
 * @property contentColor content color of the button, used to pick the indicator colors.
 * @property style ButtonStyle defining which icons are shown next to the text.
 * @property leadingIcon painter for the leading icon.
 * @property trailingIcon painter for the trailing icon.
 * @property iconOnly Boolean indicating if the button should display only the sole icon without text.
 * @property condensed Boolean indicating if the button should have a condensed layout.
 * @property size ButtonSize defining the gaps and the font size.
 * @property text String representing the text content of the button.
 * @property fillWidth Boolean indicating if the text should take the remaining width.
 * @property maxLines Int representing the maximum number of lines the button text can span.
 * @property textStyle text style for the button's text.
 * @property soleIcon painter for the single icon used when iconOnly is true.
 * @property tinted Boolean indicating if the icons should be tinted with the current content color.
 */
internal class ButtonContent(
    private val modifier: P0.r_2,
    private val enabled: Boolean,
    private val backgroundColor: ButtonBackgroundColor,
    private val contentColor: ButtonContentColor,
    private val style: ButtonStyle,
    private val leadingIcon: b1.a_2?,
    private val trailingIcon: b1.a_2?,
    private val iconOnly: Boolean,
    private val condensed: Boolean,
    private val size: ButtonSize,
    private val text: String?,
    private val fillWidth: Boolean,
    private val maxLines: Int,
    private val textStyle: J_2,
    private val soleIcon: b1.a_2?,
    private val tinted: Boolean
) : Function3<k0_2, n_2, Int, Unit> {

    override fun invoke(scope: k0_2, composer: n_2, changed: Int) {
        // Emission is skipped only when changed masked with 0x11 equals exactly 16 and B() is
        // true. In every other case the whole row is emitted again.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
            return
        }

        // Emit the row layout node
        val verticalAlignment = P0.b_2.Z
        val measurePolicy = i0_2.b(i_2.a, verticalAlignment, composer, 48)
        val composerImpl = composer
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = P0.a_2.c(composer, modifier)
        val nodeConstructor = j.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.i0()
        }
        D0.e_2.Y(composer, measurePolicy, j.g)
        D0.e_2.Y(composer, localMap, j.f)
        val setCompositeKeyHash = j.j
        // The key hash is written only when O is true or K() differs from it. The other three
        // setters run on every pass, in this fixed order.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            m0_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        D0.e_2.Y(composer, materializedModifier, j.d)

        val buttonBase = o_2.b

        if (enabled) {
            composerImpl.V(-438765933)
            val indicatorModifier = c_2.o(buttonBase, 24f)

            // Colors of the progress indicator, chosen by background and content color
            val trackColor: Color = when (backgroundColor.ordinal) {
                0 -> UiHelpers.colors().neutral7
                1 -> UiHelpers.colors().neutralLight
                2 -> UiHelpers.colors().neutralLight
                3 -> UiHelpers.colors().neutralLight
                4 -> UiHelpers.colors().blueLight
                5 -> UiHelpers.colors().blueLight
                6 -> UiHelpers.colors().neutral7
                7 -> when (contentColor) {
                    ButtonContentColor.NEUTRAL10 -> UiHelpers.colors().neutral7
                    ButtonContentColor.NEUTRAL7 -> UiHelpers.colors().neutral7
                    ButtonContentColor.YELLOW -> UiHelpers.colors().yellowLight
                    ButtonContentColor.NEUTRAL1 -> UiHelpers.colors().neutral7
                    ButtonContentColor.NEUTRAL0 -> UiHelpers.colors().neutral7
                    ButtonContentColor.BLUE -> UiHelpers.colors().blueLight
                    ButtonContentColor.RED -> UiHelpers.colors().redLight
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // For ordinal 7 the indicator takes the full tone of contentColor while the track
            // takes its light one. For example, YELLOW gives yellow over yellowLight. NEUTRAL7
            // gives neutral7 for both, and the other neutrals put their own tone over neutral7.
            val indicatorColor: Color = when (backgroundColor.ordinal) {
                0 -> UiHelpers.colors().neutral0
                1 -> UiHelpers.colors().neutral10
                2 -> UiHelpers.colors().neutral10
                3 -> UiHelpers.colors().neutral10
                4 -> UiHelpers.colors().blue
                5 -> UiHelpers.colors().blue
                6 -> UiHelpers.colors().neutral10
                7 -> when (contentColor) {
                    ButtonContentColor.NEUTRAL10 -> UiHelpers.colors().neutral10
                    ButtonContentColor.NEUTRAL7 -> UiHelpers.colors().neutral7
                    ButtonContentColor.YELLOW -> UiHelpers.colors().yellow
                    ButtonContentColor.NEUTRAL1 -> UiHelpers.colors().neutral1
                    ButtonContentColor.NEUTRAL0 -> UiHelpers.colors().neutral0
                    ButtonContentColor.BLUE -> UiHelpers.colors().blue
                    ButtonContentColor.RED -> UiHelpers.colors().red
                }
                else -> throw NoWhenBranchMatchedException()
            }
            S2_2.a(0.0f, 0, 6, indicatorColor.a, trackColor.a, composer, indicatorModifier)
            composerImpl.p(false)
        } else {
            composerImpl.V(-438139020)

            // Text-only styles suppress both icons, even when painters are passed.
            val textOnlyTypeButton = style == ButtonStyle.JUST_TEXT
                    || style == ButtonStyle.JUST_TEXT_WITHOUT_PADDING

            // Needs one of the three left-icon styles and a non-null painter.
            val showLeadingIcon = (!textOnlyTypeButton)
                    && (style == ButtonStyle.INCLUDE_LEFT_ICON
                    || style == ButtonStyle.INCLUDE_LEFT_ICON_WITHOUT_PADDING
                    || style == ButtonStyle.INCLUDE_TWO_ICONS)
                    && leadingIcon != null

            val showTrailingIcon = (!textOnlyTypeButton)
                    && (style == ButtonStyle.INCLUDE_RIGHT_ICON
                    || style == ButtonStyle.INCLUDE_TWO_ICONS)
                    && trailingIcon != null

            // Both icons can show only with INCLUDE_TWO_ICONS. In that case both gaps shrink to 8.
            val hasNearerToTextTwoIcons = (!textOnlyTypeButton)
                    && showLeadingIcon
                    && showTrailingIcon

            composerImpl.V(-1261035503)
            if (!iconOnly) {
                composerImpl.V(-1261034622)
                if (showLeadingIcon && leadingIcon != null) {
                    val leftIconModifier = if (condensed) {
                        UiHelpers.smallIconSize(buttonBase)
                    } else {
                        UiHelpers.iconSize(buttonBase)
                    }
                    composerImpl.V(-1261022951)
                    val tone = if (tinted) composerImpl.k(U_2.a).a else u_2.k
                    composerImpl.p(false)
                    y1_2.b(leadingIcon, null, leftIconModifier, tone, composer, 48, 0)
                }
                composerImpl.p(false)

                // The first matching rule wins, so condensed gives 4 even for text-only styles.
                // Example: a non-condensed LARGE button with a leading icon gets 12, SMALL gets
                // 16, and without a leading icon both get 16.
                val leadingGap: Float = if (condensed) {
                    4f
                } else if (textOnlyTypeButton) {
                    0f
                } else if (hasNearerToTextTwoIcons) {
                    8f
                } else if (showLeadingIcon) {
                    when (size) {
                        ButtonSize.LARGE, ButtonSize.MEDIUM -> 12f
                        ButtonSize.ULTRA_SMALL, ButtonSize.SMALL -> 16f
                    }
                } else {
                    16f
                }
                // The gap is added whenever iconOnly is false, even with no leading icon or no
                // text.
                i0.b_2.b(composer, c_2.s(buttonBase, leadingGap))
            }
            composerImpl.p(false)

            // Text
            composerImpl.V(-1260998375)
            if (!iconOnly) {
                val buttonText = text
                if (buttonText != null) {
                    // fillWidth gives the text weight 1, so it takes the width left in the row.
                    // With a weight of 1.0 the check never throws and the clamp never applies.
                    val textModifier: P0.r_2 = if (fillWidth) {
                        val weight = 1.0f
                        if (!(weight > 0.0)) {
                            val message = e0.a_2.t("invalid weight ", weight, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    } else {
                        buttonBase
                    }

                    val fontFamily = AppFonts.family
                    val fontWeight = if (condensed) {
                        C1.u_2.Y
                    } else {
                        C1.u_2.m0
                    }

                    // LARGE and MEDIUM use 16, ULTRA_SMALL and SMALL use 14. This does not depend
                    // on condensed.
                    val fontSize: Long = when (size) {
                        ButtonSize.LARGE, ButtonSize.MEDIUM -> L6_2.f(16)
                        ButtonSize.ULTRA_SMALL, ButtonSize.SMALL -> L6_2.f(14)
                    }

                    // A null text emits nothing here, but the gaps on either side are still added.
                    A3_2.b(
                        buttonText, textModifier, 0L, fontSize, q_2(0), fontWeight, fontFamily, 0L, null, 0L,
                        2, false, maxLines, 0, null, textStyle, composer, 0, 48, 55172
                    )
                }
            }
            composerImpl.p(false)

            // Only icon (no text)
            composerImpl.V(-1260974243)
            if (iconOnly) {
                // Throws IllegalArgumentException when iconOnly is set without soleIcon.
                // leadingIcon and trailingIcon are not used as a fallback.
                val onlyIcon = requireNotNull(soleIcon)
                val iconModifier = UiHelpers.iconSize(buttonBase)
                composerImpl.V(-1260965479)
                // When tinted is true, the color comes from the U_2.a local, read inside its own
                // V/p pair. Otherwise u_2.k is passed.
                val tone = if (tinted) composerImpl.k(U_2.a).a else u_2.k
                composerImpl.p(false)
                y1_2.b(onlyIcon, null, iconModifier, tone, composer, 48, 0)
            }
            composerImpl.p(false)

            // trailing icon
            if (!iconOnly && showTrailingIcon) {
                // With two icons the trailing gap is 8. Otherwise LARGE and MEDIUM use 24 and
                // ULTRA_SMALL and SMALL use 36, which is wider than any leading gap.
                val trailingGap: Float = if (hasNearerToTextTwoIcons) {
                    8f
                } else {
                    val legacyTrailingIconGap: Int = when (size) {
                        ButtonSize.LARGE, ButtonSize.MEDIUM -> 24
                        ButtonSize.ULTRA_SMALL, ButtonSize.SMALL -> 36
                    }
                    legacyTrailingIconGap.toFloat()
                }

                i0.b_2.b(composer, c_2.s(buttonBase, trailingGap))

                if (trailingIcon != null) {
                    // Always smallIconSize, whatever condensed is, unlike the leading icon.
                    val rightIconModifier = UiHelpers.smallIconSize(buttonBase)
                    composerImpl.V(-1260936423)
                    val tone = if (tinted) composerImpl.k(U_2.a).a else u_2.k
                    composerImpl.p(false)
                    y1_2.b(trailingIcon, null, rightIconModifier, tone, composer, 48, 0)
                }
            }
            composerImpl.p(false)
        }
        // Each V call above is closed by one p(false). This p(true) closes the row opened by Z(),
        // so adding a group without its own p breaks the nesting.
        composerImpl.p(true)
    }

}
