/*
 * Parcelable record of six ints, a flag and a label, written field by field with ResponseParser.
 * Each int goes out as a header (id, size 4) followed by the raw int.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeConfig extends x4.a_2 {
    public static final Parcelable.Creator<SizeConfig> CREATOR = new ParcelCreator(11);
    public int count;
    public int offset;
    public boolean enabled;
    public String label;
    public int width;
    public int height;
    public int depth;
    public int padding;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Field ids, not declaration order, fix the layout: width 2, height 3, depth 4, padding 5,
        // count 6, offset 7, enabled 8, label 9.
        int start = ResponseParser.startObject(parcel, 20293);
        ResponseParser.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        ResponseParser.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        ResponseParser.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.depth);
        ResponseParser.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.padding);
        ResponseParser.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.count);
        ResponseParser.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.offset);
        ResponseParser.writeHeader(parcel, 8, 4);
        // The boolean is stored as int 1 or 0 under the same size-4 header as the other ints.
        parcel.writeInt(this.enabled ? 1 : 0);
        ResponseParser.writeString(parcel, 9, this.label);
        ResponseParser.finishObject(parcel, start);
    }
}
