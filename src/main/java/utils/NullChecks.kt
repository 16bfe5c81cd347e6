/*
 * True only when the given value, of any type, is null.
 */
package utils

fun isNull(value: Any?): Boolean = value == null
