/*
 * Gathers 49 colours into one scheme object that is an AppColors, so it can be passed wherever the
 * app's colour type is expected. The constructor arguments are not kept as separate properties;
 * they survive only in tones.
 */
package app.payment

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * A colour scheme built from 49 palette tones; its named roles are those of the app palette, so
 * screens that read it look like the rest of the app.
 */
class ThemeColors2(
    tone1: Color,
    tone2: Color,
    tone3: Color,
    tone4: Color,
    tone5: Color,
    tone6: Color,
    tone7: Color,
    tone8: Color,
    tone9: Color,
    tone10: Color,
    tone11: Color,
    tone12: Color,
    tone13: Color,
    tone14: Color,
    tone15: Color,
    tone16: Color,
    tone17: Color,
    tone18: Color,
    tone19: Color,
    tone20: Color,
    tone21: Color,
    tone22: Color,
    tone23: Color,
    tone24: Color,
    tone25: Color,
    tone26: Color,
    tone27: Color,
    tone28: Color,
    tone29: Color,
    tone30: Color,
    tone31: Color,
    tone32: Color,
    tone33: Color,
    tone34: Color,
    tone35: Color,
    tone36: Color,
    tone37: Color,
    tone38: Color,
    tone39: Color,
    tone40: Color,
    tone41: Color,
    tone42: Color,
    tone43: Color,
    tone44: Color,
    tone45: Color,
    tone46: Color,
    tone47: Color,
    tone48: Color,
    tone49: Color
) : AppColors() {
    /**
     * Keeps the arguments in parameter order, so tone n sits at index n - 1: tones[16] is tone17,
     * and the list always has exactly 49 entries.
     */
    val tones: List<Color> = listOf(tone1, tone2, tone3, tone4, tone5, tone6, tone7, tone8, tone9, tone10, tone11, tone12, tone13, tone14, tone15, tone16, tone17, tone18, tone19, tone20, tone21, tone22, tone23, tone24, tone25, tone26, tone27, tone28, tone29, tone30, tone31, tone32, tone33, tone34, tone35, tone36, tone37, tone38, tone39, tone40, tone41, tone42, tone43, tone44, tone45, tone46, tone47, tone48, tone49)
}
