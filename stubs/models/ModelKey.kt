// Stands in for ML Kit's model options key (the barcode scanner's bundled model); see stubs/scanner.
package models

class ModelKey(@JvmField val name: String)
