/*
 * Declares an empty abstract class with no fields, constructors or methods of its own.
 */
package app.base;

public abstract class BaseTag {
}
