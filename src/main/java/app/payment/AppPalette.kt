/*
 * Holds fixed Compose colours as read-only properties of a singleton, created once on first use
 * and shared by every reader. Each value is a 0xAARRGGBB literal, so its top byte is the opacity.
 */
package app.payment

import androidx.compose.ui.graphics.Color

/**
 * The plain tones the app's colour schemes are built from: greys from white to black, then blue,
 * red, yellow and green ramps and a few translucent overlays.
 */
object AppPalette {
    val Tone1 = Color(0xFFFFFFFF)
    val Tone2 = Color(0xFFF9FAFB)
    val Tone3 = Color(0xFFF3F4F6)
    val Tone4 = Color(0xFFE5E7EB)
    val Tone5 = Color(0xFFD1D5DB)
    val Tone6 = Color(0xFF9CA3AF)
    val Tone7 = Color(0xFF6B7280)
    val Tone8 = Color(0xFF4B5563)
    val Tone9 = Color(0xFF374151)
    val Tone10 = Color(0xFF1F2937)
    val Tone11 = Color(0xFF111827)
    val Tone12 = Color(0xFF000000)
    val Tone13 = Color(0xFFE8F0FD)
    val Tone14 = Color(0xFFDCE8FB)
    val Tone15 = Color(0xFFB3CDF6)
    val Tone16 = Color(0xFF6F9DEB)
    val Tone17 = Color(0xFF3A78DE)
    val Tone18 = Color(0xFF1D5FD1)
    val Tone19 = Color(0xFF174CA8)
    val Tone20 = Color(0xFF10397E)
    val Tone21 = Color(0xFFFDECEC)
    val Tone22 = Color(0xFFF8C4C4)
    val Tone23 = Color(0xFFE57373)
    val Tone24 = Color(0xFFC62828)
    val Tone25 = Color(0xFF8E1C1C)
    val Tone26 = Color(0xFFFFF6E0)
    val Tone27 = Color(0xFFFDE3A7)
    val Tone28 = Color(0xFFF2B705)
    val Tone29 = Color(0xFFB7791F)
    val Tone30 = Color(0xFF7A5114)
    val Tone31 = Color(0xFFE3F4E4)
    val Tone32 = Color(0xFFA5D6A7)
    val Tone33 = Color(0xFF4CAF50)
    val Tone34 = Color(0xFF2E7D32)
    val Tone35 = Color(0xFF1B5E20)
    /**
     * From here on the top byte is below FF: 0x1F on this tone is 31 of 255, about 12 percent
     * opacity over whatever lies beneath it.
     */
    val Tone36 = Color(0x1F111827)
    val Tone37 = Color(0x33111827)
    val Tone38 = Color(0x66111827)
    val Tone39 = Color(0x99111827)
    val Tone40 = Color(0x331D5FD1)
    /**
     * An alpha byte of 00 makes this tone fully transparent, whatever its colour bytes are.
     */
    val Tone41 = Color(0x00000000)
    val Tone42 = Color(0xCC111827)
    val Tone43 = Color(0x14111827)
}
