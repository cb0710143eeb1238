/*
 * Integer-valued property, such as the transform's opacity, backed by a keyframe list;
 * createAnimation is its only override, and the static test and keyframe access come from the base
 * class.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import java.util.List;

public final class IntegerKeyframeValue extends BaseKeyframeValue {

  public IntegerKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new IntegerKeyframeAnimation over the stored keyframes.
   */
  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation((List) super.keyframes);
  }
}
