package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public final class TextKeyframeValue extends BaseKeyframeValue {

  public TextKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new TextKeyframeAnimation over the stored keyframes.
   */
  @Override
  public BaseKeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation((List) super.keyframes);
  }
}
