// Stands in for the app's renamed copy of zxing's format and hint enums (package qrcodeGenerator)
// and hands them on to zxing's own.
package org.lannera.viwin.data.qrcodeGenerator

typealias BarcodeFormat = com.google.zxing.BarcodeFormat
typealias EncodeHintType = com.google.zxing.EncodeHintType
