package com.allevo.clicker;

/**
 * Ends the run when its time limit is reached.
 */
final class OnPauseRunnable implements Runnable {

    private final AutoClickService autoClickService;

    OnPauseRunnable(AutoClickService autoClickService) {
        this.autoClickService = autoClickService;
    }

    @Override public void run() {
        autoClickService.onClearAutoClicker();
    }
}
