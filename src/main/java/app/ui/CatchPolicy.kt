// What a failed flow was doing when it failed; catchPolicy (CatchPolicyFunction.kt) maps each value to its message.
package app.ui

enum class CatchPolicy {
    TRAVELLING,
    RESOURCE_ERROR,
    RESOURCE_EMPTY,
    EMPTY_PAGE,
    NETWORK_ERROR
}
