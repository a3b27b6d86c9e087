package com.belrozo.videobox;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.belrozo.videobox.mainboard.ZmMainBoardMgr;

/** Opens a meeting link (join or start): hands it to the main board, then closes. */
public class JoinByURLActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri != null) {
            ZmMainBoardMgr.getMainboard().notifyUrlAction(uri.toString());
        }
        finish();
    }
}
