// The screen a saved post is shown on after editing: the post-detail screen.
package com.torletor.memorial.ui.view.edit_post

typealias MapLocationDetailActivity = com.torletor.memorial.ui.view.post_detail.PostDetailActivity
