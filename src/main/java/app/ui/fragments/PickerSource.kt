// Where a new post's photo comes from, as chosen in ActionSheetFragment (ActionCallback kind 3 switches on its ordinal).
package app.ui.fragments

enum class PickerSource { Gallery, Camera }
