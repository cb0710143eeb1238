/*
 * Animates a point whose x and y coordinates have separate float keyframe tracks. createAnimation
 * builds a fresh animation for each axis and joins them into one point animation, so the two lists
 * can hold different numbers of keyframes.
 */
package app.animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

  public final FloatKeyframeValue xValue;
  public final FloatKeyframeValue yValue;

  public SplitDimensionPathValue(FloatKeyframeValue xValue, FloatKeyframeValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // The casts hold because FloatKeyframeValue.createAnimation always returns a FloatKeyframeAnimation.
    return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) xValue.createAnimation(), (FloatKeyframeAnimation) yValue.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // There is no single keyframe list that combines the two tracks, so callers must not ask for
    // one; this call always throws.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public boolean isStatic() {
    // Static only when neither axis changes; a single animated axis makes the whole point
    // animated.
    return xValue.isStatic() && yValue.isStatic();
  }
}
