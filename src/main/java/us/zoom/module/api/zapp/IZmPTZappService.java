package us.zoom.module.api.zapp;

import android.os.Bundle;

/** The apps module's service outside meetings. */
public interface IZmPTZappService {
    /** The arguments the apps page is opened with (which app to show first). */
    Bundle getZappOpenLauncherArguments();
}
