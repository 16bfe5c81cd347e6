/*
 * Write-side counterpart of SlotReader with the same split: boolean, double, long, String and
 * object writes take a g_2 and an index, while byte, short, float and char writes take an f0_2 and
 * an offset. openWriter returns a GroupEditor, whose getWriter leads back to a SlotWriter.
 */
package app.slots;

import Ld.a_2;

import Nd.g_2;

import Pd.f0_2;

public interface SlotWriter {
    void moveGroup(int i, int i2, g_2 group);

    void writeShort(f0_2 seg, int offset, short v);

    void writeBoolean(g_2 group, int i, boolean z);

    void writeByte(f0_2 seg, int offset, byte v);

    void writeObjectOrNull(g_2 group, int i, a_2 kSerializer, Object obj);

    void startGroup(g_2 group);

    void writeDouble(g_2 group, int i, double d);

    GroupEditor openWriter(f0_2 seg, int metaOff);

    void writeString(g_2 group, int i, String str);

    void writeObject(g_2 group, int i, a_2 kSerializer, Object obj);

    void writeLong(g_2 group, int i, long j);

    void writeFloat(f0_2 seg, int offset, float v);

    boolean hasGroup(g_2 group, int index);

    void writeChar(f0_2 seg, int offset, char v);
}
