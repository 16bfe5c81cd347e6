package app.geo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui3.appColors

/**
 * The place of a reverse geocoded [location] ("lat,lng"). No map library is in the build, so the
 * place is marked with a pin over the map's area.
 */
@Composable
fun ReverseGeocodingMapView(location: String, modifier: Modifier) {
    Box(modifier.clip(RoundedCornerShape(20)).background(appColors.border), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.LocationOn, contentDescription = location, tint = appColors.accent)
    }
}
