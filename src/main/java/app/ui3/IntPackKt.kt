/*
 * Packs two Ints into one Long, with high in the upper 32 bits, and splits such a Long back into
 * halves for intPairOf. It also casts the Compose context's activity to LinkActivity and tests
 * whether a byte can start a UTF-8 sequence.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.stripe.android.link.LinkActivity

public fun packInts(high: Int, low: Int): Long {
    // Masking low stops a negative value from sign-extending into the high half, so packInts(0,
    // -1) gives 4294967295.
    return (low.toLong() and 4294967295L) or (high.toLong() shl 32);
}

@Composable
public fun getLinkActivity(): LinkActivity {
    val localContext = LocalContext.current;
    val findActivity: ComponentActivity? = ContextUtils.findActivity(localContext);
    return findActivity as LinkActivity;
}

public fun unpackInts(packed: Long): Long {
    return intPairOf(
        (packed shr 32).toInt(),
        (packed and 4294967295L).toInt()
    );
}

// False for UTF-8 continuation bytes (0x80..0xBF).
public fun isUtf8Start(b: Byte): Boolean {
    return b > -65;
}
