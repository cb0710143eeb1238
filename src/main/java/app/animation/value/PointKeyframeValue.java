/*
 * Point-valued property backed by keyframes, used where a PointF animation is needed; keyframe
 * access, the static test and toString come from the base class.
 */
package app.animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import java.util.List;

public final class PointKeyframeValue extends BaseKeyframeValue {

  public PointKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new PointKeyframeAnimation over the stored keyframes.
   */
  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation((List) super.keyframes);
  }
}
