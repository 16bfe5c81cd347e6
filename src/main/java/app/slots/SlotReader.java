/*
 * Interface whose reads are addressed in two ways. Most take a g_2 and an int index, while the
 * byte, float, short and char reads and readSlot take an f0_2 and an offset. readSlot returns a
 * PrimitiveReader.
 */
package app.slots;

import Ld.a_2;

import Nd.g_2;

import Pd.f0_2;

import f6.b_2;

public interface SlotReader {
    void endGroup(g_2 group);

    int readGroupSize(g_2 group);

    Object readObject(g_2 group, int i, a_2 kSerializer, Object obj);

    Object readObjectOrNull(g_2 group, int i, a_2 kSerializer, Object obj);

    double readDouble(g_2 group, int i);

    boolean readBoolean(g_2 group, int i);

    int readInt(g_2 group, int i);

    String readString(g_2 group, int i);

    long readLong(g_2 group, int i);

    b_2 getTable();

    PrimitiveReader readSlot(f0_2 seg, int metaOff);

    byte readByte(f0_2 seg, int offset);

    float readFloat(f0_2 seg, int offset);

    short readShort(f0_2 seg, int offset);

    char readChar(f0_2 seg, int offset);
}
