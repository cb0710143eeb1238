package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.ShapeAnimation;

import java.util.List;

import data.ShapeData;

public final class ShapeKeyframeValue extends BaseKeyframeValue {

  public ShapeKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new ShapeAnimation over the stored keyframes.
   */
  @Override
  public BaseAnimation<ShapeData, ShapeData> createAnimation() {
    return new ShapeAnimation((List) super.keyframes);
  }
}
