/*
 * Shape property backed by keyframes of ShapeData; the animation it builds produces a Path for
 * each frame, and AnimatableTransform also uses this type for its scale field.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import java.util.List;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

public final class ShapeKeyframeValue extends BaseKeyframeValue {

  public ShapeKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new ShapeKeyframeAnimation over the stored keyframes.
   */
  @Override
  public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation((List) super.keyframes);
  }
}
