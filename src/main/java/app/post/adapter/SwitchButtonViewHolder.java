// Row holder with a text input and the content view it hides (read by binding3.ViewBindingFactory kind 0,
// which clears the input and shows the content again).
package app.post.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SwitchButtonViewHolder extends RecyclerView.ViewHolder {
    private final Binding binding;

    public static final class Binding {
        public final TextView inputText;
        public final View contentView;

        public Binding(TextView inputText, View contentView) {
            this.inputText = inputText;
            this.contentView = contentView;
        }
    }

    public SwitchButtonViewHolder(View view, Binding binding) {
        super(view);
        this.binding = binding;
    }

    public final Binding getBinding() {
        return this.binding;
    }
}
