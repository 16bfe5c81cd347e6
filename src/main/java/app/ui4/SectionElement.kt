/*
 * Groups a list of FieldTask objects under one identifier and a StateHolder, and merges the
 * fields' streams into a single StateStream. combineFirst and combineSecond follow the same path:
 * collect one stream per field, combine them with ArrayFlow, or use a constant stream when there
 * are no fields, then wrap the result with a ValueListSupplier in an AwaitFlow. Equality and
 * hashing cover identifier, fields and controller.
 */
package app.ui4

import combiners.ArrayFlow
import app.sorting.ValueListSupplier
import content.ElementMetadata
import flows.StateStream
import flows.ValueStream
import hashing.HashCodes
import app.credentials.AwaitFlow
import app.ui3.ResultUtils

class SectionElement(
    override val identifier: ElementIdentifier,
    val fields: List<FieldTask>,
    val controller: StateHolder
) : ElementContract {
    override val metadata: ElementMetadata? = null

    /**
     * Computed once at construction; false when fields is empty.
     */
    override val hasReadyElement: Boolean = fields.any { it.isReady() }

    override fun combineFirst(): StateStream {
        val ds = fields.map { it.firstStream() }
        val combined: ValueStream

        // With no fields, the result is a constant stream of an empty list rather than an
        // ArrayFlow over zero streams.
        if (ds.isEmpty()) {
            combined =
                ResultUtils.streamOf(emptyList<List<Any?>>().toList().flatten())
        } else {
            combined = ArrayFlow(ds.toList<ValueStream>().toTypedArray(), 12)
        }

        // The supplier is given the same per-field stream list that feeds the combiner.
        val supplier = ValueListSupplier(10, ds)
        return AwaitFlow(combined, supplier)
    }

    override fun combineSecond(): StateStream {
        val ds = fields.map { it.secondStream() }
        val combined: ValueStream

        if (ds.isEmpty()) {
            combined =
                ResultUtils.streamOf(emptyList<List<Any?>>().toList().flatten())
        } else {
            // Same structure as combineFirst, but it takes each field's second stream and uses
            // different numeric arguments for ArrayFlow and ValueListSupplier.
            combined = ArrayFlow(ds.toList<ValueStream>().toTypedArray(), 13)
        }

        val supplier = ValueListSupplier(11, ds)
        return AwaitFlow(combined, supplier)
    }

    /**
     * Two sections are equal only when identifier, fields and controller all match, consistent
     * with hashCode.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SectionElement) {
            return false
        }
        val other: SectionElement = obj
        if (identifier != other.identifier) {
            return false
        }
        if (fields != other.fields) {
            return false
        }
        return controller == other.controller
    }

    override fun hashCode(): Int {
        // Mixes identifier and fields through HashCodes.combine, then adds the controller's hash.
        return controller.hashCode() + HashCodes.combine(identifier.hashCode() * 31, 31, fields)
    }

    override fun toString(): String {
        return "SectionElement(identifier=" + this.identifier + ", fields=" + this.fields + ", controller=" + this.controller + ")"
    }
}
