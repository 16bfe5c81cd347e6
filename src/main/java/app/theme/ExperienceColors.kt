package app.theme

import androidx.compose.ui.graphics.Color

// Backgrounds of an experience's type icon, one tint per type.
val WorkColor = Color(0xFFDCE8FB)
val EducationColor = Color(0xFFFFF6E0)
val CertificateColor = Color(0xFFE6F4EA)
val CompetitionColor = Color(0xFFFDECEC)
