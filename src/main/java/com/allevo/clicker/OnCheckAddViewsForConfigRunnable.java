package com.allevo.clicker;

class OnCheckAddViewsForConfigRunnable implements Runnable {

    @Override public void run() {
    }
}
