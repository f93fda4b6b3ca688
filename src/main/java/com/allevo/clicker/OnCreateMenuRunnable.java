package com.allevo.clicker;

final class OnCreateMenuRunnable implements Runnable {

    @Override public void run() {
    }
}
