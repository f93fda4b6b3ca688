/*
 * Checks one round trip through WidgetDatabase: a config and two widgets tied to it by config name
 * are stored, read, renamed and deleted, all on a worker thread through inBackground.
 */
package com.allevo.clicker.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetDatabaseTest {

    /** Room refuses the main thread, so the work runs on another one, as the app's screens do. */
    private static void inBackground(Runnable work) throws InterruptedException {
        // A one-slot array lets the lambda hand back its failure, since an assertion that fails on
        // the worker thread would not fail the test by itself.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // join holds the test until the work ends, so failure[0] is read only after it is set.
        thread.join();
        if (failure[0] != null) {
            // Rethrown on the test thread so that JUnit reports it.
            throw new AssertionError(failure[0]);
        }
    }

    @Test
    public void savesReadsRenamesAndDeletesAConfigWithItsWidgets() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        WidgetDatabase.Companion.destroyDataBase();
        inBackground(() -> {
            WidgetDatabase db = WidgetDatabase.Companion.getAppDataBase(context);
            db.configDao().insertConfig(new Config(null, "morning", 1));
            db.widgetDao().insertWidget(new Widget(null, 10f, 20f, 10f, 20f, 100, 0, 500, "morning"));
            db.widgetDao().insertWidget(new Widget(null, 30f, 40f, 300f, 400f, 2, 1, 800, "morning"));

            List<Widget> widgets = db.widgetDao().getWidgetByConfigName("morning");
            assertEquals(2, widgets.size());
            // These reads depend on insertion order: index 1 is the second widget, whose fourth
            // value, 300, is xTo and whose eighth, 800, is the duration.
            assertEquals(300f, widgets.get(1).getXTo(), 0f);
            assertEquals(800, widgets.get(1).getDuration());
            Config config = db.configDao().getConfigsByConfigName("morning").get(0);
            // Config's third argument, 1, is read back as menuTargetIndex.
            assertEquals(1, config.getMenuTargetIndex());

            config.setConfigName("evening");
            db.configDao().updateConfig(config);
            // Renaming the config does not move its widgets. Each widget gets the new name and is
            // updated too, after which none is left under morning.
            for (Widget widget : widgets) {
                widget.setConfigName("evening");
            }
            db.widgetDao().updateWidgets(widgets);
            assertTrue(db.widgetDao().getWidgetByConfigName("morning").isEmpty());
            assertEquals(2, db.widgetDao().getWidgetByConfigName("evening").size());
            assertEquals("evening", db.configDao().getConfigs().get(0).getConfigName());

            db.configDao().deleteConfig(config);
            db.widgetDao().deleteWidgets(new ArrayList<>(db.widgetDao().getWidgetByConfigName("evening")));
            assertTrue(db.configDao().getConfigs().isEmpty());
            assertTrue(db.widgetDao().getWidgets().isEmpty());
        });
    }
}
