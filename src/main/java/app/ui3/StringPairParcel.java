/*
 * Holds two immutable strings and writes them to a Parcel as fields 1 and 2. The fields sit inside
 * the header that beginHeader opens and endHeader closes.
 */
package app.ui3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.BaseParcelable;

public final class StringPairParcel extends BaseParcelable {
  public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(25);
  public final String firstText;
  public final String secondText;

  public StringPairParcel(String firstText, String secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The returned start position must be passed to endHeader after both strings are written.
    int headerStart = ResponseParser.beginHeader(out, 20293);
    ResponseParser.writeString(out, 1, this.firstText);
    ResponseParser.writeString(out, 2, this.secondText);
    ResponseParser.endHeader(out, headerStart);
  }
}
