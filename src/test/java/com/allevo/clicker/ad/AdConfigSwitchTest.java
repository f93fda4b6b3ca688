/*
 * Calls AdConfig.getSwitch against the StandInServer rule and checks the switch model left on the
 * AdConfig singleton. With the server up, each field must match stubs/server/switch.json. With the
 * server stopped, the existing model object must stay in place. The singleton outlives the test,
 * so the first test puts back the model it found.
 */
package com.allevo.clicker.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvonor.pay_center.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The ad switches fetched from the server (request_link) by AdConfig.getSwitch. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigSwitchTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void getSwitchSetsTheServedSwitches() throws Exception {
        // Read relative to the working directory, so the test must run where stubs/server
        // resolves.
        JSONObject served = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/switch.json")), "UTF-8"));
        SwitchModel before = AdConfig.INSTANCE.getSwitchModel();
        try {
            fetch();
            SwitchModel model = AdConfig.INSTANCE.getSwitchModel();
            // The JSON holds flags as integers, and 1 maps to true on the model.
            assertEquals(served.getInt("splash") == 1, model.getSplash());
            assertEquals(served.getInt("splash_interval"), model.getSplashInterval());
            assertEquals(served.getInt("full_screen_interval"), model.getFullScreenInterval());
            assertEquals(served.getInt("splash_skip_delay"), model.getSkipSplashDelay(), 0);
            assertEquals(served.getInt("feedback") == 1, model.getShowFeedback());
            assertEquals(served.getString("qq_group"), model.getQqGroup());
        } finally {
            AdConfig.INSTANCE.setSwitchModel(before);
        }
    }

    @Test
    public void getSwitchKeepsTheSwitchesWhenTheServerIsDown() throws Exception {
        server.stop();
        SwitchModel before = AdConfig.INSTANCE.getSwitchModel();
        fetch();
        // assertSame, not equals: the failed fetch must not replace the object, not even with an
        // equal copy.
        assertSame(before, AdConfig.INSTANCE.getSwitchModel());
    }

    private static void fetch() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The callback is a Kotlin function returning Unit, so the lambda returns Unit.INSTANCE;
        // counting down releases the wait below.
        AdConfig.INSTANCE.getSwitch(RuntimeEnvironment.getApplication(), false, () -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        // Waits at most 10 seconds, so a callback that never comes fails the test instead of
        // hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
