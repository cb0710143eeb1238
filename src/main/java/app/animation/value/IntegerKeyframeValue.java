package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.IntegerAnimation;

import java.util.List;

public final class IntegerKeyframeValue extends BaseKeyframeValue {

  public IntegerKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new IntegerAnimation over the stored keyframes.
   */
  @Override
  public BaseAnimation<Integer, Integer> createAnimation() {
    return new IntegerAnimation((List) super.keyframes);
  }
}
