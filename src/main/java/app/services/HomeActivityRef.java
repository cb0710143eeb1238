/*
 * Mutable holder for a HomeActivity reference, which stays null until assigned.
 */
package app.services;

import com.torletor.memorial.ui.view.home.HomeActivity;

public final class HomeActivityRef {
    public HomeActivity activity = null;
}
