package app.animation.value;

import util.Lifecycle;

import data.Keyframe;

import pool.PooledItem;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

// Kind 0 holds a list of keyframes; kind 1 holds a bounded deque of reusable items.
public abstract class BaseKeyframeValue implements AnimatableValue {

    public final int kind;
    public final Object keyframes;

    public BaseKeyframeValue(List keyframes) {
        this.kind = 0;
        this.keyframes = keyframes;
    }

    public BaseKeyframeValue() {
        this.kind = 1;
        char[] chars = Lifecycle.buffer;
        this.keyframes = new ArrayDeque<>(20);
    }

    /**
     * Valid only for kind 0; on kind 1 the deque is not a List and the cast throws.
     */
    @Override
    public List getKeyframes() {
        return (List) this.keyframes;
    }

    /**
     * Kind 1 only. Once 20 items are pooled, further items are dropped, which bounds the pool.
     */
    public void recycle(PooledItem item) {
        ArrayDeque<PooledItem> deque = (ArrayDeque<PooledItem>) keyframes;
        if (deque.size() < 20) deque.offer(item);
    }

    /**
     * An empty list counts as static; otherwise exactly one keyframe, itself static, is required.
     */
    @Override
    public boolean isStatic() {
        List kf = (List) this.keyframes;
        return kf.isEmpty() || (kf.size() == 1 && ((Keyframe) kf.get(0)).isStatic());
    }

    @Override
    public String toString() {
        // Kind 0 prints "values=[...]"; an empty list yields an empty string.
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
