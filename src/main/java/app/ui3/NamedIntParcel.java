/*
 * Holds two strings and an int and writes them to a Parcel as fields 1, 2 and 3, between
 * beginHeader and endHeader.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.BaseParcelable;

public final class NamedIntParcel extends BaseParcelable {
  public static final Parcelable.Creator<NamedIntParcel> CREATOR = new ParcelCreator(26);
  public final String label;
  public final String value;
  public final int count;

  /**
   * The arguments come in the order label, count, value, which differs from the field order;
   * writeToParcel emits label, then value, then count.
   */
  public NamedIntParcel(String label, int count, String value) {
    this.label = label;
    this.value = value;
    this.count = count;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int headerStart = ResponseParser.beginHeader(out, 20293);
    ResponseParser.writeString(out, 1, this.label);
    ResponseParser.writeString(out, 2, this.value);
    ResponseParser.writeFieldHeader(out, 3, 4);
    out.writeInt(this.count);
    ResponseParser.endHeader(out, headerStart);
  }
}
