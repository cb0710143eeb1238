/*
 * Produces a value for the settings screen on demand, and kind chooses what invoke() does. Kind 0
 * inflates the item_setting layout and builds an ActivitySettingBinding from its children,
 * throwing if any required child is absent. Any other kind launches SettingBindingInit in the
 * activity's lifecycle scope and returns Unit.
 */
package app.click;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.binding.ActivitySettingBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.torletor.memorial.R;
import com.torletor.memorial.ui.view.setting.SettingActivity;

public final class SettingBindingFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SettingActivity activity;

    public SettingBindingFactory(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingActivity activity = this.activity;
        int defaultFlag;
        switch (kind) {

            case 0: {
                defaultFlag = SettingActivity.defaultFlag;
                // Inflated with no parent and attachToRoot false, so the root comes back
                // unattached; it is then cast to RelativeLayout for the binding.
                View view = activity.getLayoutInflater().inflate(R.layout.item_setting, null, false);

                // i always holds the id being checked, so a failed lookup can name it; for
                // example, a missing checkbox child leaves i at R.id.checkbox.
                int i = 2131361950;
                // This child and the last one checked are looked up by numeric id only to confirm
                // they exist; neither is passed to the binding.
                if ((AppBarLayout) ViewBindings.findChildViewById(view, i) != null) {

                    i = R.id.card;
                    android.widget.TextView settingsItemLabel = (TextView) ViewBindings.findChildViewById(view, i);
                    if (settingsItemLabel != null) {

                        i = R.id.checkbox;
                        android.widget.ImageView settingsItemCheckbox = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (settingsItemCheckbox != null) {

                            i = R.id.extra_divider;
                            android.widget.TextView settingsItemDescription = (TextView) ViewBindings.findChildViewById(view, i);
                            if (settingsItemDescription != null) {

                                i = R.id.label;
                                android.widget.TextView settingsItemSubtitle = (TextView) ViewBindings.findChildViewById(view, i);
                                if (settingsItemSubtitle != null) {

                                    i = R.id.settings_item_info;
                                    android.widget.TextView settingsItemValue = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (settingsItemValue != null) {

                                        i = R.id.settings_item_label;
                                        android.widget.TextView settingsItemTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (settingsItemTitle != null) {

                                            i = R.id.txtDark;
                                            android.widget.TextView settingsItemBadge = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (settingsItemBadge != null) {

                                                i = 2131362686;
                                                if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                    // After the root, the seven found children are
                                                    // passed in the order they were looked up.
                                                    return new ActivitySettingBinding((RelativeLayout) view,
                                                            settingsItemLabel, settingsItemCheckbox,
                                                            settingsItemDescription, settingsItemSubtitle, settingsItemValue,
                                                            settingsItemTitle, settingsItemBadge);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from the first failed lookup, whose id i still holds; getResourceName
                // turns that id into the resource name shown in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }

            default: {

                defaultFlag = SettingActivity.defaultFlag;
                // Runs in the activity's lifecycle scope, so the job is cancelled when the
                // activity is destroyed; invoke returns Unit without waiting for it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SettingBindingInit(activity, null));

                return Unit.INSTANCE;
            }
        }
    }
}
