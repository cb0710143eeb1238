/*
 * Fixed references to three untyped values; reading one as a specific type needs a cast.
 */
package app.ui.binding;

public final class TripleHolder {

    public final Object first;
    public final Object second;
    public final Object third;

    public TripleHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
