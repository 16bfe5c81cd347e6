/*
 * Writes two doubles to a Parcel as fields 2 and 3, inside a header that beginHeader opens and
 * endHeader closes.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.BaseParcelable;

public final class DoublePairParcel extends BaseParcelable {
  public static final Parcelable.Creator<DoublePairParcel> CREATOR = new ParcelCreator(1);
  public double firstValue;
  public double secondValue;

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // endHeader needs the position returned here, so every field write must sit between the two
    // calls.
    int headerStart = ResponseParser.beginHeader(out, 20293);
    ResponseParser.writeFieldHeader(out, 2, 8);
    out.writeDouble(this.firstValue);
    ResponseParser.writeFieldHeader(out, 3, 8);
    out.writeDouble(this.secondValue);
    ResponseParser.endHeader(out, headerStart);
  }
}
