package com.allevo.clicker;

import android.view.View;

final class SaveBtnClickListener implements View.OnClickListener {
    @Override public void onClick(View view) {
    }

    private void showDialog() {
    }
}
