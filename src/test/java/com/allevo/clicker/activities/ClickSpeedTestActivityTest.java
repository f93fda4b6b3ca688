/*
 * Robolectric tests for the click-speed screen that tap the click button with touch-down events,
 * advance the main looper's clock to end a timed round, and read the results back from its text
 * views. The run helper plays one whole round: taps, time running out, one more tap, then replay.
 * The first test chains two five-second rounds and then builds a fresh activity, showing that best
 * and average outlive the instance. The second test shows that replay during a round stores no
 * score.
 */
package com.allevo.clicker.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.allevo.clicker.R;
import com.allevo.clicker.commons.MMKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickSpeedTestActivityTest {

    /**
     * Casts the found view to TextView, so the id has to name a text view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the button as often as asked, lets the mode's time run out, and presses replay. */
    static void run(Activity a, int taps) {
        for (int i = 0; i < taps; i++) {
            // Each ACTION_DOWN sent through dispatchTouchEvent counts as one tap, judging by the
            // tap counts the test later reads back.
            a.findViewById(R.id.btn_click).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        // Six seconds of looper time runs past the five-second mode the callers select; a 10 s or
        // 30 s round would still be going.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After this tap, tv_best holds only the round's count as digits, such as "10". After
        // replay it reads "Best: 10 clicks".
        a.findViewById(R.id.btn_click).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(String.valueOf(taps), text(a, R.id.tv_best));
        a.findViewById(R.id.btn_replay).performClick();
    }

    @Test
    public void countsTapsOverTheModesTimeAndKeepsBestAndAverage() {
        Activity a = Robolectric.buildActivity(ClickSpeedTestActivity.class).setup().get();
        a.findViewById(R.id.btn_30s).performClick();
        assertEquals("Time: 30.00s", text(a, R.id.tv_mode));
        a.findViewById(R.id.btn_10s).performClick();
        assertEquals("Time: 10.00s", text(a, R.id.tv_mode));
        a.findViewById(R.id.btn_5s).performClick();
        assertEquals("Time: 05.00s", text(a, R.id.tv_mode));

        // 10 taps in a 5-second round give an average of 10 / 5 = 2.0 clicks per second.
        run(a, 10);
        assertEquals("Best: 10 clicks", text(a, R.id.tv_best));
        assertEquals("Average: 2.0 clicks/s", text(a, R.id.tv_average));
        // A weaker round of 4 taps leaves the best at 10.
        run(a, 4);
        assertEquals("Best: 10 clicks", text(a, R.id.tv_best));

        // A new instance shows the stored values. Its average of 0.8 equals the last round alone
        // (4 / 5), not anything mixed with the first round's 10.
        Activity again = Robolectric.buildActivity(ClickSpeedTestActivity.class).setup().get();
        assertEquals("Best: 10 clicks", text(again, R.id.tv_best));
        assertEquals("Average: 0.8 clicks/s", text(again, R.id.tv_average));
        // Switching to the 10-second mode shows a best of 0, so the best score is kept separately
        // for each mode.
        again.findViewById(R.id.btn_10s).performClick();
        assertEquals("Best: 0 clicks", text(again, R.id.tv_best));
    }

    @Test
    public void replayDuringARunCancelsItWithoutAScore() {
        Activity a = Robolectric.buildActivity(ClickSpeedTestActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            a.findViewById(R.id.btn_click).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        // Replay comes two seconds into a five-second round. The six-second idle after it shows
        // that no late end-of-round step records the seven taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.btn_replay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Best: 0 clicks", text(a, R.id.tv_best));
        assertEquals("Time: 05.00s", text(a, R.id.tv_mode));
        // The stored best is read back under the key "clickbest0" and is still 0.
        assertEquals(0, MMKManager.getBestClickCount("clickbest0"));
    }
}
