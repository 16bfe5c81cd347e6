// Stands in for the R8-renamed section model of the copied payment-sheet form: only whether it is busy.
package app.section

interface SectionModel {
    fun isBusy(): Boolean
}
