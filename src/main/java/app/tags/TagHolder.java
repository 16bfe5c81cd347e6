/*
 * Immutable wrapper around one String; equality is by reference.
 */
package app.tags;

public final class TagHolder {
    public final String value;

    public TagHolder(String value) {
        this.value = value;
    }
}
