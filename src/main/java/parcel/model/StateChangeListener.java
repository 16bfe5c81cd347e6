/*
 * Callback interface that receives a Point2 and C9.d_2 bounds on a state change.
 */
package parcel.model;

import dordevik.sheet.Point2;

public interface StateChangeListener {
    void onStateChanged(Point2 point, C9.d_2 bounds);
}
