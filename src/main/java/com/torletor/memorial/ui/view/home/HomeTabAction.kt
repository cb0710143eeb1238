// Home screen tabs another component can ask the home screen to show (see HomeActivity.switchTab).
package com.torletor.memorial.ui.view.home

enum class HomeTabAction {
    /** The notifications the server pushed, opened when a push arrives while the app runs. */
    ONLINE
}
