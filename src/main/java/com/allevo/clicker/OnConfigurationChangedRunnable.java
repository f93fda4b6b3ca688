package com.allevo.clicker;

final class OnConfigurationChangedRunnable implements Runnable {

    @Override public void run() {
    }
}
