// Named-argument copy of VerifyCodeState for the Kotlin state updates (what a Kotlin data class would give).
package app.auth2

fun VerifyCodeState.copy(
    message: String? = this.message,
    messageId: Int? = this.messageId,
    isLoading: Boolean = this.isLoading,
    startApp: Boolean? = this.startApp,
    shouldRegister: Boolean? = this.shouldRegister,
    resendCode: Boolean? = this.resendCode,
): VerifyCodeState = VerifyCodeState(message, messageId, isLoading, startApp, shouldRegister, resendCode)
