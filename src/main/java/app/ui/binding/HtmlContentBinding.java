// View binding of HtmlDialog (dialog_html), inflated by app.binding2.ViewBindingFactory kind 4
// (which imports it under the name HtmlBinding).
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.torletor.memorial.R;

// The field names are the ones HtmlDialog reads: a root, b close, c body text, d the body's
// scroll container, e title, f web view.
public final class HtmlContentBinding {
    public final RelativeLayout a;
    public final ImageView b;
    public final TextView c;
    public final ScrollView d;
    public final TextView e;
    public final WebView f;

    public HtmlContentBinding(RelativeLayout a, ImageView b, TextView c, ScrollView d, TextView e, WebView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Inflates dialog_html with no parent and resolves five children in order: close, body,
     * container, title, web. Each nested check runs only if the view before it was found.
     */
    public static HtmlContentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_html, null, false);
        // id is reassigned before each lookup so that, on failure, it holds the id of the view
        // that was not found.
        int id = R.id.htmlClose;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.htmlBody;
            TextView body = ViewBindings.findChildViewById(view, id);
            if (body != null) {
                id = R.id.htmlTextContainer;
                ScrollView container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.htmlTitle;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.htmlWeb;
                        // The WebView is looked up last. If both the title and the web view are
                        // missing, the message names htmlTitle, because that check fails first.
                        WebView web = ViewBindings.findChildViewById(view, id);
                        if (web != null) {
                            // All five lookups succeeded, and the root is cast to RelativeLayout.
                            // A layout with another top-level type would throw ClassCastException
                            // here.
                            return new HtmlContentBinding((RelativeLayout) view, close, body, container, title, web);
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing. getResourceName turns the int id into its full
        // "package:type/entry" name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
