package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberSavedState(): SaveableStateHolderImpl {
    // Saved through its Saver, so the holder is restored from saved state after recreation.
    val holder = rememberSaveable(saver = SaveableStateHolderImpl.Saver) { SaveableStateHolderImpl() }
    // Reassigned on each composition so it always points at the current parent registry.
    holder.parentSaveableStateRegistry = LocalSaveableStateRegistry.current
    return holder
}

// Parses a decimal unsigned 32-bit value; null on empty input, a bad digit or overflow.
fun String.parseUIntOrNull(): UInt? {
    val length = length
    if (length == 0) return null
    var result = 0u
    val firstChar = this[0]
    val start: Int
    // Any first char below '0' is treated as a sign; only '+' followed by digits passes, so "-5"
    // and "+" give null.
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }
    // Starts at UInt.MAX_VALUE / 36 and is narrowed to the radix-10 limit when first exceeded.
    var limitBeforeMul = 119304647u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            // Exceeding the limit a second time, after it was narrowed, means the next multiply
            // would overflow.
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val multiplied = result * 10u
        result = digit.toUInt() + multiplied
        // Unsigned addition wraps, so a smaller sum means overflow: "4294967296" ends with
        // 4294967290 + 6, which wraps to 0.
        if (result < multiplied) return null
    }
    return result
}

// Parses a decimal unsigned 64-bit value; null on empty input, a bad digit or overflow.
fun String.parseULongOrNull(): ULong? {
    val length = length
    if (length == 0) return null
    val firstChar = this[0]
    val start: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }
    val radix = 10uL
    var result = 0uL
    // Starts at ULong.MAX_VALUE / 36 and is narrowed to the radix-10 limit when first exceeded.
    var limitBeforeMul = 512409557603043100uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val multiplied = result * radix
        result = digit.toUInt().toULong() + multiplied
        if (result < multiplied) return null
    }
    return result
}

abstract class ListResolver {
    abstract fun resolve(key: String, items: List<*>): List<*>
}
