/*
 * Dialog with a title and a body shown either as markup in a web view or as plain text, plus one
 * button listener. The start of the body picks which view receives it and is made visible. The
 * binding is built lazily on first access.
 */
package app.dialog;

import app.ui.binding.HtmlContentBinding;
import app.binding2.ViewBindingFactory;
import app.post.adapter.ActivityClickListener;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class HtmlDialog extends BaseDialog {
    public final String title;
    public final String body;
    public final kotlin.Lazy binding;

    public HtmlDialog(final String title, final String body) {
        super(0);
        // Neither string is null-checked when stored.
        this.title = title;
        this.body = body;
        final ViewBindingFactory viewBindingFactory = new ViewBindingFactory(this, 4);
        this.binding = LazyKt.lazy(viewBindingFactory);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final RelativeLayout root = ((HtmlContentBinding)binding.getValue()).a;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return (View)root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((HtmlContentBinding)binding.getValue()).e.setText((CharSequence)title);
        // The check is case-sensitive and looks only at the very start. "<html><p>Hi</p></html>"
        // takes the web path, while "<HTML>" or " <html>" with a leading space is shown as plain
        // text.
        final String body = this.body;
        // markup goes into the web view, plain text into the text view
        if (kotlin.text.StringsKt.startsWith(body, "<html", false)) {
            ((HtmlContentBinding)binding.getValue()).f.loadData(body, "text/html", "UTF-8");
            ((HtmlContentBinding)binding.getValue()).f.setVisibility(View.VISIBLE);
        }
        else {
            ((HtmlContentBinding)binding.getValue()).c.setText((CharSequence)body);
            ((HtmlContentBinding)binding.getValue()).d.setVisibility(View.VISIBLE);
        }
        ((HtmlContentBinding)binding.getValue()).b.setOnClickListener(new ActivityClickListener(this, 8));
    }

    /**
     * Returns the same binding the lifecycle methods use; calling it before onCreateView runs the
     * factory early.
     */
    public final HtmlContentBinding getBinding() {
        return (HtmlContentBinding) binding.getValue();
    }
}
