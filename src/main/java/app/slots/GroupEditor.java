/*
 * Interface for editing nested groups: startGroup returns another GroupEditor for a g_2, so
 * editors can nest. Each set method takes one primitive, a String, or an Object paired with an
 * a_2. Two methods return a SlotWriter.
 */
package app.slots;

import Ld.a_2;

import Nd.g_2;

import f6.b_2;

public interface GroupEditor {
    void setLong(long l);

    void endGroup();

    void setObject(a_2 kSerializer, Object obj);

    void skipGroup(g_2 group, int index);

    void setFloat(float f);

    GroupEditor startGroup(g_2 group);

    SlotWriter getWriter(g_2 group);

    void setInt(int i);

    b_2 getTable();

    void setDouble(double d);

    void setChar(char c);

    void setShort(short s);

    SlotWriter openGroupWriter(g_2 group, int cacheIndex);

    void setBoolean(boolean z);

    void setByte(byte b);

    void setString(String str);
}
