package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.VectorAnimation;

import model.VectorValue;

import java.util.List;

public final class VectorKeyframeValue extends BaseKeyframeValue {

  public VectorKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new VectorAnimation over the stored keyframe list.
   */
  @Override
  public BaseAnimation<VectorValue, VectorValue> createAnimation() {
    return new VectorAnimation((List) super.keyframes);
  }
}
