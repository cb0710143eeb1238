/*
 * Common base for the keyframe value types in this package. Subclasses pass their keyframe list up
 * and supply createAnimation, while keyframe access, the static test and toString live here. The
 * list is stored as an Object and cast back to a List on each access.
 */
package app.animation.value;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

// Kind 0 holds a list of keyframes; kind 1 (a bounded deque of reusable items) is in BaseKeyframeValue_LibraryCopy.java.txt.
public abstract class BaseKeyframeValue implements AnimatableValue {

    public final int kind;
    public final Object keyframes;

    public BaseKeyframeValue(List keyframes) {
        this.kind = 0;
        this.keyframes = keyframes;
    }

    @Override
    public List getKeyframes() {
        return (List) this.keyframes;
    }

    @Override
    public boolean isStatic() {
        List kf = (List) this.keyframes;
        // Static means there are no keyframes at all, or exactly one keyframe that is itself
        // static; two or more keyframes always count as animated.
        return kf.isEmpty() || (kf.size() == 1 && ((Keyframe) kf.get(0)).isStatic());
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                List kf = (List) this.keyframes;
                if (!kf.isEmpty()) builder.append("values=").append(Arrays.toString(kf.toArray()));
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
