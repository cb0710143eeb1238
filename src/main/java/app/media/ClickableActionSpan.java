package app.media;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableActionSpan extends ClickableSpan {
    public final P6.a_2<A_2> action;

    public ClickableActionSpan(P6.a_2<A_2> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        j_2.f("widget", view);
        action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        j_2.f("ds", textPaint);
        super.updateDrawState(textPaint);
        // Must come after super.updateDrawState, which applies the link colour and underline.
        // These two lines overwrite them, so the link draws blue with no underline.
        textPaint.setColor(Color.BLUE);
        textPaint.setUnderlineText(false);
    }
}
