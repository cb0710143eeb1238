// Intent extra keys used when the edit-post screen hands the saved post on.
package com.torletor.memorial.ui.view.edit_post

object Constants {
    /** The post travels as a Parcelable under "post", the key PostDetailActivity reads. */
    const val POST_KEY = "post"
    const val SHOW_UPDATE_DIALOG = "show_update_dialog"
}
