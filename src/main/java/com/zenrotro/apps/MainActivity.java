package com.zenrotro.apps;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * An older shell that nothing starts (HomeActivity took its place): only the three members that
 * its listener classes call.
 */
public class MainActivity extends AppCompatActivity {

    public boolean handleMenuItem(MenuItem item) {
        // Every item is reported as handled, and nothing is done.
        return true;
    }

    public void onDialogConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void onPermissionResult(ArrayList results, boolean allGranted) {
        // Only allGranted decides the message. The per-permission results are ignored.
        Toast.makeText(this, allGranted ? "授权成功" : "授权失败", Toast.LENGTH_SHORT).show();
    }
}
