package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.TextAnimation;

import java.util.List;

public final class TextKeyframeValue extends BaseKeyframeValue {

  public TextKeyframeValue(List keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new TextAnimation over the stored keyframes.
   */
  @Override
  public BaseAnimation createAnimation() {
    return new TextAnimation((List) super.keyframes);
  }
}
