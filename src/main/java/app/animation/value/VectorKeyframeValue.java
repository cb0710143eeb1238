/*
 * Two-axis scale property backed by keyframes of ScaleXY values; the animation it builds yields a
 * ScaleXY for each frame, and the base class supplies keyframe access and the static test.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public final class VectorKeyframeValue extends BaseKeyframeValue {

  public VectorKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new ScaleKeyframeAnimation over the stored keyframe list.
   */
  @Override
  public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation((List) super.keyframes);
  }
}
