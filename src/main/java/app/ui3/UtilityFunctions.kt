package app.ui3

fun logFine(
    string: Wd.a_2,
    task: Wd.c_2,
    message: String,
) {
    Wd.d_2.i.fine(
        "${task.b} ${message.padEnd(22)}: ${string.a}",
    )
}

/**
 * With no maps, E.o_2() is returned; a single map is returned as is.
 */
fun merge(vararg maps: E.m_2): E.m_2 = maps.asList().let { left ->
    when (left.isEmpty()) {
        true -> E.o_2()

        else -> when (left.size == 1) {
            true -> left[0]

            else -> E.n_2(left)
        }
    }
}

fun ga.m1_2.getMetadataValue(
    key: ta.c_2,
): String? = F0?.get(key.w).let { value ->
    value as String?
}

/** Formats a duration in nanoseconds as a rounded, right-aligned value in s, ms or µs. */
fun Long.formatDuration() = when {
    // Long division truncates toward zero, so negative values subtract half a unit to round away
    // from zero. For example, -1_500 ns gives (-1_500 - 500) / 1_000 = -2 µs.
    this <= -999_500_000L -> {
        "${(this - 500_000_000L) / 1_000_000_000L} s "
    }

    this <= -999_500L -> {
        "${(this - 500_000L) / 1_000_000L} ms"
    }

    this <= 0 -> {
        "${(this - 500L) / 1_000L} \u00b5s"
    }

    // The 999_500 cut keeps "1000 µs" from appearing: 999_499 gives 999 µs, while 999_500 moves to
    // ms and gives 1 ms.
    this < 999_500L -> {
        "${(this + 500L) / 1_000L} \u00b5s"
    }

    this < 999_500_000L -> {
        "${(this + 500_000L) / 1_000_000L} ms"
    }

    else -> {
        "${(this + 500_000_000L) / 1_000_000_000L} s "
    }
}.let { value ->
    value.padStart(6)
}

/**
 * Logs a "preloaded_experiment_retrieved" event when the manifest holds an assignment
 * for [splitTestId] and both the arb id and the account holder id are present.
 */
fun D9.x_2.reportExperimentRetrieved(
    splitTestId: ta.c_2,
    manifest: ga.m1_2,
) {
    val manifestExperimentAssignment =
        manifest.getMetadataValue(splitTestId)

    val arbId = manifest.A0_3

    val accountId = manifest.x0

    if (manifestExperimentAssignment != null)
        if (arbId != null)
            if (accountId != null) {
                val extra = toEventParams(
                    mapOf(
                        "experiment_retrieved" to splitTestId.w,
                        "arb_id" to arbId,
                        "account_holder_id" to accountId,
                    ),
                )
                b(D9.n_2("preloaded_experiment_retrieved", extra, false))
            }
}
