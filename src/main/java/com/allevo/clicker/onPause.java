package com.allevo.clicker;

/**
 * Ends the run when its time limit is reached.
 */
final class onPause implements Runnable {

    private final AutoClickService autoClickService;

    onPause(AutoClickService autoClickService) {
        this.autoClickService = autoClickService;
    }

    @Override public void run() {
        autoClickService.onClearAutoClicker();
    }
}
