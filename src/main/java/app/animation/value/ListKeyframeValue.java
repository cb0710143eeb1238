package app.animation.value;

import keyframe.BaseAnimation;
import keyframe.ColorAnimation;
import keyframe.PathAnimation;

import java.util.List;

public final class ListKeyframeValue extends BaseKeyframeValue {

  public final int type2;

  public ListKeyframeValue(int type, List list) {
    super(list);
    this.type2 = type;
  }

  @Override
  public final BaseAnimation createAnimation() {
    final int n = this.type2;
    // Type 0 builds a ColorAnimation; every other type value falls through to a PathAnimation.
    switch (n) {
        default -> {
          return new PathAnimation((List) super.keyframes);
        }
        case 0 -> {
          return new ColorAnimation((List) super.keyframes);
        }
      }
  }
}
