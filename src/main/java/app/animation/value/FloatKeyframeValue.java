package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class FloatKeyframeValue extends BaseKeyframeValue {

  // Not usable: construction always fails.
  public FloatKeyframeValue() {
    super(null);
    throw null;
  }

  public FloatKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new FloatKeyframeAnimation over the stored keyframe list.
   */
  @Override
  public BaseKeyframeAnimation<Float, Float> createAnimation() {
    return new FloatKeyframeAnimation((List) super.keyframes);
  }
}
