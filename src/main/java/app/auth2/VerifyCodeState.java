/*
 * Serves as an immutable-ish value for the code-verification screen: a message as text or resource
 * id, a loading flag and three nullable Boolean signals. equals and hashCode cover all six fields,
 * so a state flow holding it treats an equal replacement as unchanged. copy derives a new state
 * from an old one, field by field, under a bit mask.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeState {

    public String message;


    public final Integer messageId;
    public final boolean isLoading ;

    public Boolean startApp;

    public Boolean shouldRegister;

    public Boolean resendCode ;

    public VerifyCodeState() {
        // The int argument is ignored, so both constructors give the same empty state.
        this(0);
    }

    public VerifyCodeState(int i) {
        this(null, null, false, null, null, null);
    }

    /**
     * Parameter names differ from fields: startHomeActivity fills startApp and resendErrorToast
     * fills resendCode.
     */
    public VerifyCodeState(
            String message,
            Integer messageId,
            boolean isLoading,
            Boolean startHomeActivity,
            Boolean shouldRegister,
            Boolean resendErrorToast
    ) {
        this.message = message;
        this.messageId = messageId;
        this.isLoading = isLoading;

        this.startApp = startHomeActivity;
        this.shouldRegister = shouldRegister;
        this.resendCode = resendErrorToast;
    }

    // A set flag bit keeps the value of the given state; a clear bit takes the argument,
    // or TRUE for the three Boolean flags.
    public static VerifyCodeState copy(
            VerifyCodeState verifyCodeState, String message, Integer messageId,
            boolean isLoading, int componentFlags) {

        Boolean bool = Boolean.TRUE;

        // Traced: flags 59 (1+2+8+16+32) keep all five masked fields, so only isLoading changes;
        // flags 0 take the given message and id and set all three flags TRUE.
        if ((componentFlags & 1) != 0) message = verifyCodeState.message;

        if ((componentFlags & 2) != 0) messageId = verifyCodeState.messageId;

        // Bit 4 is never tested, so isLoading always comes from the argument.
        Boolean startApp = ((componentFlags & 8) != 0 ? verifyCodeState.startApp : bool);
        Boolean shouldRegister = ((componentFlags & 16) != 0 ? verifyCodeState.shouldRegister : bool);
        Boolean resendCode = ((componentFlags & 32) != 0 ? verifyCodeState.resendCode : bool);

        // With flags 0 the state is not read above, so this call is what makes a null state throw
        // NullPointerException.
        verifyCodeState.getClass();
        return new VerifyCodeState(
                message,
                messageId,
                isLoading,
                startApp,
                shouldRegister,
                resendCode);


    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof VerifyCodeState)) return false;
        VerifyCodeState other = (VerifyCodeState) object;
        // Null-tolerant comparisons, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) return false;
        if (this.isLoading != other.isLoading) return false;

        if (!Intrinsics.areEqual(startApp, other.startApp)) return false;

        if (!Intrinsics.areEqual(shouldRegister, other.shouldRegister)) return false;

        return Intrinsics.areEqual(resendCode, other.resendCode);
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // Each field is folded in with a factor of 31 in declaration order, with null counting as
        // 0.
        int j = ((message == null) ? 0 : message.hashCode()) * 31;

        Integer messageId = this.messageId;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        j = ((j + ((messageId == null) ? 0 : messageId.hashCode())) * 31 + (isLoading ? 1231 : 1237)) * 31;

        Boolean startApp = this.startApp;
        j = (j + ((startApp == null) ? 0 : startApp.hashCode())) * 31;

        Boolean shouldRegister = this.shouldRegister;
        j = (j + ((shouldRegister == null) ? 0 : shouldRegister.hashCode())) * 31;

        Boolean resendCode = this.resendCode;
        return j + ((resendCode != null) ? resendCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String o1 = message;
        Object o2 = startApp;
        Object o3 = shouldRegister;
        Object o4 = resendCode;

        return "VerifyCodeState(message=" + o1 +
                ", messageId=" + messageId + ", isLoading=" + isLoading

                + ", startApp=" + o2 + ", shouldRegister=" + o3 + ", resendCode=" + o4  + ")";
    }

}
