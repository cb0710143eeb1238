/*
 * Groups the animatable properties of one transform: anchor point, position, scale, rotation,
 * opacity, skew with its angle, and start and end opacity. Each property is held as a keyframe
 * value or another animatable value. Both constructors only store references, and the no-argument
 * one leaves all nine fields null, so readers must check a property before using it. The fields
 * are final, so a built transform never changes which values it points to.
 */
package app.animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class AnimatableTransform implements ContentModel {
  public final AnimatablePointValue anchorPoint;
  public final AnimatableValue<PointF, PointF> position;
  public final ShapeKeyframeValue scale;
  public final FloatKeyframeValue rotation;
  public final IntegerKeyframeValue opacity;
  public final FloatKeyframeValue skew;
  public final FloatKeyframeValue skewAngle;
  public final FloatKeyframeValue startOpacity;
  public final FloatKeyframeValue endOpacity;

  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(AnimatablePointValue anchorPoint, AnimatableValue<PointF, PointF> position, ShapeKeyframeValue scale, FloatKeyframeValue rotation, IntegerKeyframeValue opacity, FloatKeyframeValue skew, FloatKeyframeValue skewAngle, FloatKeyframeValue startOpacity, FloatKeyframeValue endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  @Override
  public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
    return null;
  }
}
