package com.rsdeveloper.johntv;

import android.app.Application;

public class MyApp extends Application {
    public static int stateCode;
    public static int appCode;
}
