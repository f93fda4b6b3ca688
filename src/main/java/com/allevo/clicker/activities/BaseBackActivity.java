/*
 * Closes the screen when the toolbar's up button is pressed.
 */
package com.allevo.clicker.activities;

public class BaseBackActivity extends BaseActivity {

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
