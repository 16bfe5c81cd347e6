package analytics

/** Bound in the data module as the app's analytics sink; the app records nothing through it yet. */
interface AnalyticsContract
