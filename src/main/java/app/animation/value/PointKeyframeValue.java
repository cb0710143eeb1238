package app.animation.value;

import android.graphics.PointF;

import keyframe.BaseAnimation;
import keyframe.PointAnimation;

import java.util.List;

public final class PointKeyframeValue extends BaseKeyframeValue {

  public PointKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new PointAnimation over the stored keyframes.
   */
  @Override
  public BaseAnimation<PointF, PointF> createAnimation() {
    return new PointAnimation((List) super.keyframes);
  }
}
