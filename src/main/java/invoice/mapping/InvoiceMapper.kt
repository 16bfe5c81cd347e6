/*
 * Maps the invoice creation answer into CreateInvoiceViewEntity, splitting it into the invoice's
 * own record and the payment sheet details.
 */
package invoice.mapping

import invoice.CreateInvoiceViewEntity
import invoice.InvoiceDetailInformationViewEntity
import invoice.InvoiceInformationViewEntity
import invoice.response.InvoiceResponseModel

/**
 * Copies the values field by field. The invoice's authorization goes into au and the payment's
 * authorization into authorization, so the two keep separate values.
 */
fun InvoiceResponseModel.toCreateInvoiceViewEntity(): CreateInvoiceViewEntity =
    CreateInvoiceViewEntity(
        paymentInformation = InvoiceInformationViewEntity(
            id = invoice.id,
            eventId = invoice.eventId,
            userId = invoice.userId,
            au = invoice.authorization,
            status = invoice.status,
            uuid = invoice.uuid,
            amount = invoice.amount,
            statusText = invoice.statusText,
            receiveAmount = invoice.receiveAmount,
            serviceFeeAmount = invoice.serviceFeeAmount,
            gatewayFeeAmount = invoice.gatewayFeeAmount,
            createdAt = invoice.createdAt
        ),
        paymentDetailInformation = InvoiceDetailInformationViewEntity(
            authorization = payment.authorization,
            secret = payment.secret,
            publishableKey = payment.publishableKey,
            customerId = payment.customerId,
            ephemeralKey = payment.ephemeralKey
        )
    )
