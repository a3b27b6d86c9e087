package com.belrozo.videobox.signin;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.module.api.sign.IZmSignService;

/** The sign-in module's service: hands out the client's login app. */
public class ZmSignServiceImpl implements IZmSignService {
    @Override
    public ZmPTApp.LoginApp getLoginApp() {
        return ZmPTApp.getInstance().getLoginApp();
    }
}
