/*
 * Concrete FabBase whose targetView is the view FabBase.getController animates.
 */
package app.ui.fab;

import android.view.View;

public final class ScrollFabHolder extends FabBase {
    public View targetView;
    public View secondaryView;
}
