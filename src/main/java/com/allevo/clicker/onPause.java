package com.allevo.clicker;

final class onPause implements Runnable {

    @Override public void run() {
    }
}
