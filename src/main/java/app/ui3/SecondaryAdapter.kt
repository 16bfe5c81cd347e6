package app.ui3

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.events3.EventsViewModel

/**
 * The camera's place on the check-in scan screen: a dark surface the size of the scan area,
 * kept for [lifecycleOwner]'s screen. The camera side (the preview and the frames that go to
 * [viewModel]'s scanner) is `MultiLambda` kind 0 of app.events3, built from the same three values.
 */
class SecondaryAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: EventsViewModel,
    context: Context,
) : FrameLayout(context) {
    init {
        setBackgroundColor(Color.BLACK)
    }
}
