/*
 * Reads the consent Intent from a Bundle under its Play services key; typed getParcelable needs
 * API 33 and returns null when absent.
 */
package app.services;

import android.content.Intent;
import android.os.Bundle;

public final class ConsentIntentHelper {
    public static Intent getConsentIntent(Bundle extras) {
        return extras.getParcelable(
                "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT",
                Intent.class
        );
    }
}
