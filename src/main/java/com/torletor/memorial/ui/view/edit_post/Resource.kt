// Result of a location lookup on the edit-post screen: loading, a value, or the failure.
package com.torletor.memorial.ui.view.edit_post

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: Throwable?) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
