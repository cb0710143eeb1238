// View binding of the post-report sheet (layout 0x7f0d006a), built by app.binding3.ViewBindingFactory case 3.
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the report sheet's views. Eight constructor views fill nine fields, because reasonsLayout
 * is a second name for reasonList.
 */
public final class FormBinding2 {

    public final LinearLayout root;
    public final MaterialButton primaryButton;
    public final ProgressBar loadingIndicator;
    public final EditText descriptionInput;
    public final TextView selectedReasonTitle;
    public final RecyclerView reasonList;
    /** The reason list is what is shown or hidden as the reasons section. */
    public final View reasonsLayout;
    public final LinearLayout selectedReasonLayout;
    public final MaterialButton secondaryButton;

    /**
     * reasonsLayout is assigned from the reasonList parameter, so changing the visibility through
     * either name changes the same RecyclerView. No argument is null-checked.
     */
    public FormBinding2(LinearLayout root, MaterialButton primaryButton, ProgressBar loadingIndicator, EditText descriptionInput, TextView selectedReasonTitle, RecyclerView reasonList, LinearLayout selectedReasonLayout, MaterialButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.loadingIndicator = loadingIndicator;
        this.descriptionInput = descriptionInput;
        this.selectedReasonTitle = selectedReasonTitle;
        this.reasonList = reasonList;
        this.reasonsLayout = reasonList;
        this.selectedReasonLayout = selectedReasonLayout;
        this.secondaryButton = secondaryButton;
    }
}
