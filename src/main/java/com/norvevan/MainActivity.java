/*
 * Hosts the Unity player and forwards its lifecycle events to the two static SDK helpers, which
 * keep the activity passed to them in onCreate for their later calls. A launcher start into a task
 * that already exists is dropped before any setup, and its destroy reaches no helper.
 */
package com.norvevan;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.norvevan.sdk.PPHelper;
import com.norvevan.sdk.TapdbHelper;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    private boolean mHelpersSetUp = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PPHelper.OnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PPHelper.OnConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is not the root of its task and was started by a launcher MAIN intent,
        // an instance already exists below it. This copy therefore finishes and returns before the
        // helpers are handed it.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PPHelper.OnCreate(this);
        TapdbHelper.OnCreate(this);
        mHelpersSetUp = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelpersSetUp) {
            PPHelper.OnDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PPHelper.OnNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PPHelper.OnPause();
        TapdbHelper.OnPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PPHelper.OnRequestPermissionsResult(requestCode, permissions, grantResults);
        TapdbHelper.OnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PPHelper.OnRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PPHelper.OnResume();
        TapdbHelper.OnResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PPHelper.OnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PPHelper.OnStop();
    }
}
