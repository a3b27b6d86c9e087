package us.zoom.zapp;

import android.os.Bundle;

import us.zoom.module.api.zapp.IZmPTZappService;
import us.zoom.proguard.ZappStartArguments;
import us.zoom.zapp.data.ZappAppInst;
import us.zoom.zapp.data.ZappStartPageType;

/** The apps module's service outside meetings: the apps tab opens the main client's launcher. */
public class ZmPTZappServiceImpl implements IZmPTZappService {
    @Override
    public Bundle getZappOpenLauncherArguments() {
        return new ZappStartArguments(ZappAppInst.PT_INST, ZappStartPageType.LAUNCHER_PAGE, null, null, null, null,
                null, null).toBundle();
    }
}
