// A row of five star images that shows a rating and reports a 1-5 rating when a star is tapped.
package com.torletor.memorial.util.customView.custom_ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds its five ImageView stars itself in the constructor, so layout XML supplies no children.
 * Each star shows the system "on" or "off" star drawable, depending on the rounded rating.
 */
public class BaseRatingBar extends LinearLayout {

    /** Called with the new rating when the user taps a star. */
    public interface RatingChangeListener {
        void onRatingChanged(float rating);
    }

    private static final int NUM_STARS = 5;

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private float rating;
    private boolean indicator;
    private RatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < NUM_STARS; i++) {
            // Each star gets its own final copy of its number, so the click handler reports 1 for
            // the leftmost star up to 5 for the rightmost. The anonymous class cannot capture the
            // changing loop index directly.
            final int value = i + 1;
            ImageView star = new ImageView(context);
            // Zero width with weight 1 gives the five stars equal shares of the bar's width.
            star.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            star.setAdjustViewBounds(true);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStarClicked(value);
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Draws the initial state with all stars off, since rating starts at 0.
        updateStars();
    }

    private void onStarClicked(int value) {
        if (indicator) {
            return;
        }
        // Goes through setRating so the value is clamped and the images are redrawn before the
        // listener hears of it.
        setRating(value);
        if (listener != null) {
            listener.onRatingChanged(rating);
        }
    }

    private void updateStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            // Rounds half up: a rating of 2.5 lights three stars, and 2.4 lights two.
            stars[i].setImageResource(i < Math.round(rating)
                    ? android.R.drawable.btn_star_big_on
                    : android.R.drawable.btn_star_big_off);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamps into 0..5, so setRating(7) stores 5 and setRating(-1) stores 0.
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        updateStars();
    }

    public boolean isIndicator() {
        return indicator;
    }

    /** A read-only bar ignores taps on its stars. */
    public void setIsIndicator(boolean indicator) {
        this.indicator = indicator;
        for (ImageView star : stars) {
            // Besides the flag checked in onStarClicked, the stars are made non-clickable so they
            // stop reacting to touches.
            star.setClickable(!indicator);
        }
    }

    /** Setter of the Kotlin property {@code isIndicator}. */
    public void setIndicator(boolean indicator) {
        setIsIndicator(indicator);
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }
}
