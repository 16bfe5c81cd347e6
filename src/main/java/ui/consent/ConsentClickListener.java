/*
 * Dialog click listener that records a geofencing consent answer through the host's
 * MapGeofencingConsent, passes the callback along, and then cancels the dialog.
 */
package ui.consent;

import android.content.DialogInterface;

import com.mapbox.maps.geofencing.MapGeofencingConsent;

public final class ConsentClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction; onClick never reads the clicked button index it receives.
     */
    public final int mode;
    public final ConsentHolder host;
    public final com.mapbox.maps.module.telemetry.a_2 callback;
    public ConsentClickListener(final ConsentHolder host, final com.mapbox.maps.module.telemetry.a_2 callback, final int mode) {
        this.mode = mode;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Mode 0 grants the geofencing consent, any other mode denies it.
        switch(this.mode) {
            case 0: {
                // The consent object is read at click time. When it is null, nothing is recorded,
                // but the dialog still closes.
                final MapGeofencingConsent consent = host.geofencingConsent;
                if (consent != null) {
                    consent.setUserConsent(true, callback);
                }
                // Cancel runs in both branches, so every click dismisses the dialog.
                dialogInterface.cancel();
                return;
            }
            default: {
                final MapGeofencingConsent consent = host.geofencingConsent;
                if (consent != null) {
                    consent.setUserConsent(false, callback);
                }
                dialogInterface.cancel();
                return;
            }
        }
    }
}
