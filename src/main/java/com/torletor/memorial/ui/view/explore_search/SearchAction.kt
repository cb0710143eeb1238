// What a tap on a search result asks ExploreSearchActivity to open: a found user's profile or a found post.
package com.torletor.memorial.ui.view.explore_search

import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile

sealed class SearchAction

class ProfileFoundAction(val user: UserProfile) : SearchAction()

class PostFoundAction(val post: Post) : SearchAction()
