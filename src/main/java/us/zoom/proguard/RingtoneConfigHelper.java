/*
 * Shows the ringtone settings screen in the tablet settings container. It hands the container the
 * settings fragment's class name and an empty argument bundle.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;

/** Opens the ringtone settings in the tablet settings container. */
public final class RingtoneConfigHelper {
    private RingtoneConfigHelper() {
    }

    public static void showInTablet(FragmentManager fragmentManager) {
        ContainerFragment.show(fragmentManager, SettingRingtoneConfigFragment.class.getName(), new android.os.Bundle());
    }
}
