/*
 * Carries five fee figures for an event as unparsed strings, with no serialized-name annotations,
 * and prints them all in toString.
 */
package app.dto.eventfee

data class EventFeeInformation(
    val costToBuyer: String,
    val payedOut: String,
    val serviceFee: String,
    val stripeCommissionMax: String,
    val stripeCommissionMin: String
) {
    /**
     * The printed label is EventFeeInformationViewEntity, not the class name.
     */
    override fun toString(): String {
        return "EventFeeInformationViewEntity" +
                "(costToBuyer=$costToBuyer" +
                ", payedOut=$payedOut" +
                ", serviceFee=$serviceFee" +
                ", stripeCommissionMax=$stripeCommissionMax" +
                ", stripeCommissionMin=$stripeCommissionMin)"
    }
}
