package us.zoom.module.api.zspaces;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.IZmService;

/** The workspaces module's service: gives its main page. */
public interface IZSpacesService extends IZmService {
    String getZSpacesFragmentClass();

    Fragment getZSpaceFragment();
}
