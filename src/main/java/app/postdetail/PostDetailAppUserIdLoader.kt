/*
 * Returns the first userId value from the activity's datastore, suspending until it emits.
 */
package app.postdetail

import com.torletor.memorial.ui.view.post_detail.PostDetailActivity
import kotlinx.coroutines.flow.first

internal suspend fun PostDetailActivity.postDetailAppUserIdLoader(): Int = userInfoDatastore.userId.first()
