/*
 * Holds every colour the screens use as fixed properties of one instance, with the base tones
 * declared first and each role below either pointing at a base tone or carrying its own literal. A
 * role that points at a base tone changes whenever that tone does. A role with its own literal,
 * such as the overlays, tap areas and ripples, does not follow any tone. The base tones must stay
 * above the roles that read them, because property initializers run from top to bottom. The
 * companion's experience-type tints can be read as AppColors.workType and the like without an
 * instance.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette: light background, dark text, one blue for actions and red, yellow and green
 * for states. Every screen reads its colours from here under the role names it uses, so roles that
 * mean the same thing (textPrimary, primaryText, content, …) share one value.
 */
open class AppColors {
    // Base tones
    val neutral0 = Color(0xFFFFFFFF)
    val neutral1 = Color(0xFFF6F7F9)
    val neutral2 = Color(0xFFECEEF1)
    val neutral7 = Color(0xFF6B7280)
    val neutral8 = Color(0xFF4B5563)
    val neutral10 = Color(0xFF111827)
    val neutralLight = Color(0xFFE5E7EB)
    val gray = Color(0xFF9CA3AF)
    val lightGray = Color(0xFFD1D5DB)
    val blue = Color(0xFF1D5FD1)
    val blue10 = Color(0xFFE8F0FD)
    val blueLight = Color(0xFFDCE8FB)
    val red = Color(0xFFC62828)
    val redLight = Color(0xFFFDECEC)
    val yellow = Color(0xFFB7791F)
    val yellowLight = Color(0xFFFFF6E0)
    val green = Color(0xFF2E7D32)
    val transparent = Color.Transparent

    // Backgrounds and surfaces
    val background = neutral0
    val backgroundPrimary = neutral0
    val backgroundSecondary = neutral1
    val tertiaryBackground = neutral2
    val backgroundDisabled = neutral2
    val surface = neutral1
    val surfaceVariant = neutral2
    /**
     * A literal with neutral10's colour bits at a low alpha (0x14), so a change to neutral10 does
     * not reach it.
     */
    val surfaceOverlay = Color(0x14111827)
    val sheetBackground = neutral0
    val bottomSheetBackground = neutral0
    val menuBackground = neutral0
    val cardBackground = neutral1
    val cardBorder = neutralLight
    /**
     * overlay and overlayColor hold the same literal, and overlayBackground uses the same colour
     * with a higher alpha (0x99 against 0x66); each must be edited on its own.
     */
    val overlay = Color(0x66111827)
    val overlayBackground = Color(0x99111827)
    /**
     * The only scrim based on pure black rather than neutral10.
     */
    val scrim = Color(0x99000000)
    val highlight = blue10
    /**
     * tapArea and clickArea are both blue's colour bits at alpha 0x1A, written as separate
     * literals rather than derived from blue.
     */
    val tapArea = Color(0x1A1D5FD1)
    val avatarBackground = neutral2
    val iconBackground = neutral2
    val iconButtonBackground = neutral1
    val backButtonBackground = neutral1
    val actionBackground = blue10
    val buttonBackground = blue
    val buttonContainer = blue
    val progressTrack = neutralLight
    val separator = neutralLight
    val fieldBackground = neutral1
    val chipBackground = neutral2
    val clickArea = Color(0x1A1D5FD1)
    val warning = yellow
    val trackColor = neutralLight
    val indicatorTrack = neutralLight
    val indicatorInactive = lightGray
    val badgeBackground = blue
    val labelBackground = blue10
    val chip = neutral2
    val overlayColor = Color(0x66111827)
    val track = neutralLight
    val insetPrimaryColor = neutral0
    val statusBarColor = neutral0

    // Text and content
    val textPrimary = neutral10
    val headline = neutral10
    val body = neutral8
    val chipText = neutral10
    val iconButtonContent = neutral10
    val textColor = neutral10
    val labelColor = neutral10
    val sectionColor = neutral10
    val bodyText = neutral8
    val contentTertiary = neutral7
    val secondary = neutral8
    val muted = neutral7
    val textHint = gray
    val textInverse = neutral0
    val titleColor = neutral10
    val subtitleColor = neutral8
    val primaryText = neutral10
    val text = neutral10
    val content = neutral10
    val contentPrimary = neutral10
    val foreground = neutral10
    val onBackground = neutral10
    val onSurface = neutral10
    val onCard = neutral10
    val title = neutral10
    val textTitle = neutral10
    val sectionTitle = neutral10
    val textEmphasis = neutral10
    val textBody = neutral8
    val textSecondary = neutral8
    val secondaryText = neutral8
    val contentSecondary = neutral8
    val onSurfaceVariant = neutral8
    val subtitle = neutral8
    val textSubtitle = neutral8
    val textTertiary = neutral7
    val tertiaryText = neutral7
    val caption = neutral7
    val textCaption = neutral7
    val hint = gray
    val inactive = gray
    val disabledText = gray
    val disabledContent = gray
    val buttonDisabledContent = gray
    val emptyStateTint = gray
    /**
     * The only text role that uses the state colour red; all other text roles use neutral tones.
     */
    val errorText = red

    // Accents, lines and icons
    val main = blue
    val primary = blue
    val accent = blue
    val accentColor = blue
    val cursor = blue
    val onPrimary = neutral0
    val buttonText = neutral0
    val buttonContent = neutral0
    val progressIndicator = blue
    val progress = blue
    val divider = neutralLight
    val listDivider = neutralLight
    val border = lightGray
    val outline = lightGray
    val iconTint = neutral8
    val actionIcon = blue
    val arrowTint = neutral7
    /**
     * ripple, rippleColor and rippleTint repeat one blue literal at alpha 0x33. itemRipple instead
     * uses neutral10's colour bits, and pressed uses blue at a lower alpha (0x1F).
     */
    val ripple = Color(0x331D5FD1)
    val rippleColor = Color(0x331D5FD1)
    val itemRipple = Color(0x1F111827)
    val rippleTint = Color(0x331D5FD1)
    val pressed = Color(0x1F1D5FD1)

    /**
     * These tints repeat the literals of blueLight, yellowLight and neutral2 rather than referring
     * to them, so editing those base tones leaves the experience types unchanged.
     */
    companion object {
        /** Background of a profile experience, one per experience type. */
        val workType = Color(0xFFDCE8FB)
        val educationType = Color(0xFFE3F4E4)
        val volunteeringType = Color(0xFFFFF6E0)
        val otherType = Color(0xFFECEEF1)
    }
}
