package com.sellarel.jlimomapprototype.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity, on AppCompat so that its material views inflate.
 */
public abstract class PermissionActivity extends AppCompatActivity {
}
