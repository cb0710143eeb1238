/*
 * Single-method callback that is given a HomeActivity instance.
 */
package app.home;

import com.torletor.memorial.ui.view.home.HomeActivity;

public interface HomeActivityCallback {
   void onHomeActivityReady(HomeActivity activity);
}
