/*
 * Holds the three shared sentinel tokens that ResumeState compares its state against. Each is
 * created once in the static initializer.
 */
package coroutines.state;

import token.NamedToken;

public final class ResumeStates {

    public static final NamedToken REGISTERED;
    public static final NamedToken CANCELLED;
    public static final NamedToken COMPLETED;

    static {

        REGISTERED = new NamedToken("STATE_REG", 12);
        COMPLETED = new NamedToken("STATE_COMPLETED", 12);
        CANCELLED = new NamedToken("STATE_CANCELLED", 12);
    }

}
