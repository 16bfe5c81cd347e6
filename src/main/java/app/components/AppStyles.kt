package app.components

/**
 * The same palette under the name the map screens use.
 */
typealias AppStyles = style.Styles
