// View binding of a report-reason row (layout item_report), whose root is the title TextView itself.
package app.binding;

import android.widget.TextView;

public final class ReportReasonBinding {

    public final TextView root;
    public final TextView title;

    /**
     * variant comes from the single-view binding constructor the row adapter calls; item_report
     * has only the one view, so it selects nothing here.
     */
    public ReportReasonBinding(TextView root, int variant) {
        this.root = root;
        this.title = root;
    }
}
