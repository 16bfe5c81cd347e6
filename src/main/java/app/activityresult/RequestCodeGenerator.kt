package app.activityresult

import kotlin.random.Random

/**
 * Codes range from 65536 to 2147483647. 65536 + 2147418111 is exactly Int.MAX_VALUE, so the sum
 * never overflows.
 */
internal object RequestCodeGenerator : () -> Int {

    // request codes stay above the lower 16 bits
    override operator fun invoke(): Int =
        65536 + Random.nextInt(2147418112)
}
