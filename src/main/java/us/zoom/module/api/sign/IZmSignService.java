package us.zoom.module.api.sign;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** The sign-in module's service: the client's login app (sign-in state, plan-screen reports). */
public interface IZmSignService {
    ZmPTApp.LoginApp getLoginApp();
}
