/*
 * Single-method callback interface that receives a SettingActivity.
 */
package app.click;

import com.torletor.memorial.ui.view.setting.SettingActivity;

public interface SettingsCallback {
    void onSettingsChanged(SettingActivity activity);
}
