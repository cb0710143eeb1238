/*
 * Keyframe value whose list animates either as colors or as paths, chosen by the type code given
 * at construction. The code is fixed once set, so every animation built from one instance has the
 * same kind, while the list itself lives in the base class.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import java.util.List;

public final class ListKeyframeValue extends BaseKeyframeValue {

  public final int type2;

  public ListKeyframeValue(int type, List list) {
    super(list);
    this.type2 = type;
  }

  @Override
  public final BaseKeyframeAnimation createAnimation() {
    final int n = this.type2;
    // Type 0 builds a ColorKeyframeAnimation; every other type value falls through to a PathKeyframeAnimation.
    switch (n) {
        default -> {
          return new PathKeyframeAnimation((List) super.keyframes);
        }
        case 0 -> {
          return new ColorKeyframeAnimation((List) super.keyframes);
        }
      }
  }
}
