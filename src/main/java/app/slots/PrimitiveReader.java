/*
 * Read-side interface matching GroupEditor's value types: a no-argument getter for each primitive
 * and String, getValue with an a_2, and nested readers reached through a g_2.
 */
package app.slots;

import Ld.a_2;

import Nd.g_2;

public interface PrimitiveReader {
    float getFloat();

    Object getValue(a_2 kSerializer);

    PrimitiveReader getGroup(g_2 group);

    boolean isEmpty();

    int getInt();

    double getDouble();

    int getSize(g_2 group);

    short getShort();

    String getString();

    char getChar();

    byte getByte();

    SlotReader getReader(g_2 group);

    boolean isNullable();

    long getLong();
}
