package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.FloatAnimation;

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
   * Each call builds a new FloatAnimation over the stored keyframe list.
   */
  @Override
  public BaseAnimation<Float, Float> createAnimation() {
    return new FloatAnimation((List) super.keyframes);
  }
}
