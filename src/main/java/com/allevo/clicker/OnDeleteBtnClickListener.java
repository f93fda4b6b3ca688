/*
 * Dialog button listener whose click handler does nothing when pressed.
 */
package com.allevo.clicker;

import android.content.DialogInterface;

final class OnDeleteBtnClickListener implements DialogInterface.OnClickListener {

    @Override public void onClick(DialogInterface dialogInterface, int i) {
    }
}
