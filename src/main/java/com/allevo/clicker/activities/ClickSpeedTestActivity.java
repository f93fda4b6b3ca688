/*
 * Runs a timed tapping test of 5, 10 or 30 seconds. The first press on the click button starts a
 * CountDownTimer and counts as a tap, and later presses add to count until the timer finishes. The
 * live count is shown in the best-score view. After every five 50 ms ticks the clicks-per-second
 * rate is recomputed. On finish the tap count and final rate are stored through MMKManager under
 * keys built from key and the mode index. isCountDownTimer and isFinished gate presses between
 * runs, and replay cancels the timer and restores the selection buttons.
 */
package com.allevo.clicker.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allevo.clicker.R;
import com.allevo.clicker.commons.MMKManager;

import java.text.DecimalFormat;

public class ClickSpeedTestActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private TextView tv_mode;
    private TextView tv_best;
    private TextView tv_average;
    private Button btn_click;
    private ImageButton btn_replay;
    private LinearLayout ll_btn;
    private Button btn_5s;
    private Button btn_10s;
    private Button btn_30s;
    private CountDownTimer countDownTimer;
    private int count = 0;
    private float cps;
    private final long countDownInterval = 50;
    /**
     * Test lengths in milliseconds; index picks one and also suffixes the storage keys, e.g. index
     * 1 gives 10000 ms and keys clickbest1 and clickaverage1.
     */
    private final long[] mode = {5000, 10000, 30000};
    private final int cpsIntervalOriginalTime = 250;
    /**
     * Milliseconds left before the next rate update, lowered by 50 each tick; starting from 250 it
     * reaches zero on every fifth tick.
     */
    private int calculateCPSInterval = cpsIntervalOriginalTime;
    private int index = 0;
    /**
     * True from the first press until replay, and still true after the timer ends, so presses
     * after a finished run start nothing.
     */
    private boolean isCountDownTimer = false;
    private boolean isFinished = false;
    private final String key = "click";
    private final DecimalFormat dfMode = new DecimalFormat("00.00");
    /**
     * Shows at least one decimal: 8 becomes 8.0 and 7.25 stays 7.25.
     */
    private final DecimalFormat dfAverage = new DecimalFormat("#0.0#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_speed_test);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_mode = findViewById(R.id.tv_mode);
        tv_best = findViewById(R.id.tv_best);
        tv_average = findViewById(R.id.tv_average);
        btn_click = findViewById(R.id.btn_click);
        btn_replay = findViewById(R.id.btn_replay);
        ll_btn = findViewById(R.id.ll_btn);
        btn_5s = findViewById(R.id.btn_5s);
        btn_10s = findViewById(R.id.btn_10s);
        btn_30s = findViewById(R.id.btn_30s);

        setBtnSelected(0);
    }

    private void initData() {
        String best = key + "best" + index;
        String average = key + "average" + index;

        // Shows the chosen length and the stored best count and average for it, read with the same
        // keys that onFinish writes.
        tv_mode.setText(String.format(getResources().getString(R.string.speed_test_mode), getCurTime(mode[index])));
        tv_best.setText(String.format(getResources().getString(R.string.speed_test_best), MMKManager.getBestClickCount(best) + ""));
        tv_average.setText(String.format(getResources().getString(R.string.speed_test_average), dfAverage.format(MMKManager.getAverage(average))));
        setBtnSelected(index);
    }

    private void initListener() {
        btn_click.setOnTouchListener(this);
        btn_replay.setOnClickListener(this);
        btn_5s.setOnClickListener(this);
        btn_10s.setOnClickListener(this);
        btn_30s.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_5s || v.getId() == R.id.btn_10s || v.getId() == R.id.btn_30s) {
            // The tapped button's tag is parsed as the index into mode, so it must be 0, 1 or 2;
            // any other value fails when mode[index] is read.
            index = Integer.parseInt(v.getTag().toString());
            initData();
            tv_mode.setText(String.format(getResources().getString(R.string.speed_test_mode), getCurTime(mode[index])));
        } else if (v.getId() == R.id.btn_replay) {
            resetUI();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Only the press-down is consumed, so each touch counts once however long it is held.
            case MotionEvent.ACTION_DOWN:
                startCountDownTimer();
                return true;
        }
        return false;
    }

    private void startCountDownTimer() {
        if (!isCountDownTimer) {
            isCountDownTimer = true;
            setUI();
        } else {
            if (!isFinished) {
                upDateUI();
            }
        }
    }

    private void setTimer() {
        // Ticks every 50 ms. The remaining time counts down from the selected length.
        countDownTimer = new CountDownTimer(mode[index], countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                calculateCPS(millisUntilFinished);
                tv_mode.setText(getCurTime(millisUntilFinished));
                tv_average.setText(String.format(getResources().getString(R.string.speed_test_unit), dfAverage.format(cps)));
            }

            @Override
            public void onFinish() {
                tv_mode.setText("00.00s");
                // Setting the interval to a single tick makes the next calculateCPS call reach
                // zero, forcing a final rate over the full length: 40 taps in a 5000 ms run give
                // 40 / 5000 * 1000 = 8.0.
                calculateCPSInterval = (int) countDownInterval;
                calculateCPS(0);
                tv_average.setText(String.format(getResources().getString(R.string.speed_test_unit), dfAverage.format(cps)));
                String best = key + "best" + index;
                MMKManager.setBestClickCount(best, count);

                String average = key + "average" + index;
                MMKManager.setAverage(average, cps);
                count = 0;
                isFinished = true;
            }
        }.start();
    }

    private void resetUI() {
        if (isCountDownTimer) {
            isCountDownTimer = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        isFinished = false;
        count = 0;
        ll_btn.setVisibility(View.VISIBLE);
        btn_replay.setVisibility(View.GONE);
        btn_click.setText(getResources().getString(R.string.start) + "!");
        tv_mode.setText(String.format(getResources().getString(R.string.speed_test_mode), getCurTime(mode[index])));
        initData();
    }

    private void setUI() {
        setTimer();
        ll_btn.setVisibility(View.GONE);
        btn_replay.setVisibility(View.VISIBLE);
        btn_click.setText(getResources().getString(R.string.click_me));
        upDateUI();
    }

    private void upDateUI() {
        // During a run tv_best shows the live tap count.
        count++;
        tv_best.setText("" + count);
    }

    private void calculateCPS(float millisUntilFinished) {
        // Counts ticks rather than measuring time, so the rate updates after five ticks whatever
        // their real spacing.
        isFinished = false;
        calculateCPSInterval -= countDownInterval;
        if (calculateCPSInterval == 0) {
            calculateCPSInterval = cpsIntervalOriginalTime;
            // Elapsed time is the length minus the time left; the subtraction is in float, so
            // fractions survive: 7 taps with 4000 ms left of 5000 give 7 / 1000 * 1000 = 7.0 per
            // second.
            cps = (count) / (mode[index] - millisUntilFinished) * 1000;
        }
    }

    private String getCurTime(long millis) {
        // Two-digit seconds: 5000 gives 05.00s and 12340 gives 12.34s.
        double time = millis / 1000.0;
        return dfMode.format(time) + "s";
    }

    /**
     * Clears all three highlights, then marks the button for index; any other value leaves none
     * marked.
     */
    private void setBtnSelected(int index) {
        btn_5s.setBackgroundResource(R.drawable.btn_bg_unselected);
        btn_10s.setBackgroundResource(R.drawable.btn_bg_unselected);
        btn_30s.setBackgroundResource(R.drawable.btn_bg_unselected);

        switch (index) {
            case 0:
                btn_5s.setBackgroundResource(R.drawable.btn_bg_selected);
                break;
            case 1:
                btn_10s.setBackgroundResource(R.drawable.btn_bg_selected);
                break;
            case 2:
                btn_30s.setBackgroundResource(R.drawable.btn_bg_selected);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A running test ends with the screen, storing no score.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setResult(RESULT_OK);
        finish();
    }
}
