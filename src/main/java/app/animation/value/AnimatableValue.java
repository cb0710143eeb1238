package app.animation.value;

import keyframe.BaseAnimation;

import data.Keyframe;

import java.util.List;

/**
 * K is the keyframe value type; A is the built animation's second type parameter.
 */
public interface AnimatableValue<K, A> {
    BaseAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
