// Hilt entry point of PostMoreBottomSheetDialog, implemented by the fragment component (FragmentInjectorImpl).
package app.postsheet;

import post_more.PostMoreBottomSheetDialog;

public interface PostMoreBottomSheetInjector {
    void injectBottomSheet(PostMoreBottomSheetDialog postMoreBottomSheetDialog);
}
