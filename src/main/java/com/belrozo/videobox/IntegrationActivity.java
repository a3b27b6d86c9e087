package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import us.zoom.proguard.ConfFlowController;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfUiController;
import us.zoom.proguard.IntegrationIntents;

/** Entry for the SDK's own requests; "return to meeting" shows the meeting UI again. */
public class IntegrationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && IntegrationIntents.ACTION_RETURN_TO_CONF.equals(intent.getAction())) {
            ConfFlowController controller = ConfFlowManager.getController();
            if (controller instanceof ConfUiController) {
                ((ConfUiController) controller).showConfUi();
            }
        }
        finish();
    }
}
