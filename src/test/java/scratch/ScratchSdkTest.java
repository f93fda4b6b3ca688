package scratch;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.allevo.clicker.ad.*;
import com.allevo.clicker.activities.GuideActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchSdkTest {
    @Test public void laterRunSplash() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity first = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        first.init();   // as the consent popup's agree does
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100 && !later.isFinishing(); i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(later.isFinishing());
        assertEquals(GuideActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        System.out.println("LATER RUN OK");
    }

    @Test public void loads() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        List<String> got = new ArrayList<>();
        LoadCSJAdsUtils u = new LoadCSJAdsUtils();
        AdConfig.INSTANCE.setSwitchModel(new SwitchModel(false, false, false, false, true, false, 1.5, false, false, 30, 120, false, "1"));
        u.loadSplashAd(a, box, splash(got));
        u.requestCSJRewardAd(a, reward(got));
        u.loadFeed(a, v -> { got.add("feed " + v); return Unit.INSTANCE; }, 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("splash off", "reward off", "feed null"), got);
        got.clear();
        AdConfig.INSTANCE.setSwitchModel(new SwitchModel());
        u.loadSplashAd(a, box, splash(got));
        u.requestCSJRewardAd(a, reward(got));
        u.loadFeed(a, v -> { got.add("feed " + v); return Unit.INSTANCE; }, 0f);
        u.loadInteractionExpressAd(a, new AdInterface.GetCSJInteractionAdCallback() {
            public void onAdDismiss() { got.add("dismiss"); }
            public void onAdShow() { got.add("show"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("splash error", "reward error", "feed null"), got);
        u.onDestroy();
        System.out.println("LOADS OK");
    }

    static AdInterface.GetCSJSplashCallback splash(List<String> got) {
        return new AdInterface.GetCSJSplashCallback() {
            public void onAdSkip() { got.add("splash skip"); }
            public void onAdTimeOver() { got.add("splash over"); }
            public void onTimeout() { got.add("splash timeout"); }
            public void onError() { got.add("splash error"); }
            public void onLoadSuccess() { got.add("splash ok"); }
            public void switchNotOpen() { got.add("splash off"); }
        };
    }

    static AdInterface.GetCSJRewardCallback reward(List<String> got) {
        return new AdInterface.GetCSJRewardCallback() {
            public void onRewardArrived() { got.add("reward arrived"); }
            public void onAdClose() { got.add("reward close"); }
            public void onError() { got.add("reward error"); }
            public void onNetworkErr() { got.add("reward net"); }
            public void onAdShow() { got.add("reward show"); }
            public void onVideoComplete() { got.add("reward complete"); }
            public void switchNotOpen() { got.add("reward off"); }
        };
    }
}
