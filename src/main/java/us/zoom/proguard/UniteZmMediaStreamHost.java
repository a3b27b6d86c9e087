package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;

/** The fragment that hosts a UniteZmMediaStreamLogic: gives its arguments and context. */
public interface UniteZmMediaStreamHost {
    Bundle getArguments();

    Context getContext();
}
