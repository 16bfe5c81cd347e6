/*
 * Implements AnalyticsContract with no members, so nothing is recorded.
 */
package analytics

class AnalyticsService : AnalyticsContract
