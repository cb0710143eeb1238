package app.ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Outline provider for a Material chip that copies the outline of the chip's background drawable.
 * When getChipDrawable returns null, the outline is made fully transparent, so no shadow is drawn
 * for the chip.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final com.google.android.material.chip.Chip chip;

    public ChipOutlineProvider(com.google.android.material.chip.Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable drawable = (com.google.android.material.chip.ChipDrawable) chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
            return;
        }
        outline.setAlpha(0.0f);
    }
}
