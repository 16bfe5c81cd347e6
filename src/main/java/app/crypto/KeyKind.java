/*
 * Six stateless KeyKind markers. They can be told apart only by reference, because the class
 * overrides neither equals nor hashCode.
 */
package app.crypto;

public final class KeyKind {
    public static final KeyKind kindA = new KeyKind();
    public static final KeyKind kindB = new KeyKind();
    public static final KeyKind kindC = new KeyKind();
    public static final KeyKind kindD = new KeyKind();
    public static final KeyKind kindE = new KeyKind();
    public static final KeyKind kindF = new KeyKind();
}
