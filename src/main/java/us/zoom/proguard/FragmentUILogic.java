package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The UI of a fragment kept outside it: the fragment hands its view creation and teardown here. */
public interface FragmentUILogic {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroyView();

    /** The fragment paused; a logic that does not follow it ignores it. */
    default void onPause() {
    }

    /** The fragment resumed; a logic that does not follow it ignores it. */
    default void onResume() {
    }

    /** A result the fragment received from an activity it started; ignored unless the logic takes it. */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The answer to a permission request of the fragment; ignored unless the logic takes it. */
    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
