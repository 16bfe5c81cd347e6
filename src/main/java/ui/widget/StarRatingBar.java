/*
 * Rating bar whose measured width, once the helper holds a bitmap in its c field, is the bitmap's
 * width times the star count, fitted to the width spec by resolveSizeAndState. The height stays as
 * the superclass measured it.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import ui.widget.O0_2;
import ui.widget.y_2;

public final class StarRatingBar extends RatingBar {
    public final y_2 helper;

    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130969722);
        O0_2.a(this, getContext());
        this.helper = new y_2(this);
        this.helper.b(attributeSet, 2130969722);
    }

    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.helper.c;
        if (bitmap != null) {
            // Example: a 24-pixel bitmap and 5 stars request 120, reduced if the spec's AT_MOST
            // limit is smaller.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
