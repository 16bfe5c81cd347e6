/*
 * Parcelable holder for a name and a URL string. writeToParcel frames the two strings as fields 2
 * and 3 between startObject and finishObject, and CREATOR is a ParcelCreator built with 4.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelPair extends x4.a_2 {
    public static final Parcelable.Creator<LabelPair> CREATOR = new ParcelCreator(4);
    public String name;
    public String url;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int start = ResponseParser.startObject(parcel, 20293);
        ResponseParser.writeString(parcel, 2, this.name);
        ResponseParser.writeString(parcel, 3, this.url);
        ResponseParser.finishObject(parcel, start);
    }
}
