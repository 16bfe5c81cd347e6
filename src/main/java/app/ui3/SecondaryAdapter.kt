package app.ui3

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.events3.CheckInScanLambda
import app.events3.EventsViewModel

/**
 * The camera's place on the check-in scan screen: it holds the camera preview that
 * `CheckInScanLambda` kind 0 of app.events3 binds to [lifecycleOwner]'s screen, whose frames go to
 * [viewModel]'s scanner.
 */
class SecondaryAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: EventsViewModel,
    context: Context,
) : FrameLayout(context) {
    init {
        setBackgroundColor(Color.BLACK)
        addView(CheckInScanLambda(context, lifecycleOwner, viewModel, 0).invoke(context) as View)
    }
}
