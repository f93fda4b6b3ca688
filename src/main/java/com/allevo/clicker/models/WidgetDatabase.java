/*
 * Declares the Room database that exposes the widget and config DAOs, and keeps a shared instance
 * in a static field that is built lazily under double-checked locking.
 */
package com.allevo.clicker.models;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class WidgetDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that sees a non-null value and skips the lock also sees the fully
     * built database.
     */
    public static volatile WidgetDatabase INSTANCE;
    public static Companion Companion = new Companion();

    public abstract WidgetDao widgetDao();
    public abstract ConfigDao configDao();

    public static class Companion {
        private Companion(){}

        public WidgetDatabase getINSTANCE() {
            return WidgetDatabase.INSTANCE;
        }

        public void setINSTANCE(WidgetDatabase instance) {
            WidgetDatabase.INSTANCE = instance;
        }

        public WidgetDatabase getAppDataBase(Context context){
            if (getINSTANCE() == null){
                // Locks on the class object for WidgetDatabase, and checks again under the lock.
                synchronized (WidgetDatabase.class) {
                    if (getINSTANCE() == null) {
                        // Uses the application context so the database does not hold the first
                        // caller's Activity. The destructive fallback drops and recreates the
                        // tables on a schema change that has no migration, which loses stored
                        // data.
                        Companion.setINSTANCE(Room.databaseBuilder (context.getApplicationContext(),
                                WidgetDatabase.class, "myWidgetDatabase.db")
                                .fallbackToDestructiveMigration()
                                .build());
                    }
                }
            }
            return getINSTANCE();
        }

        public void destroyDataBase(){
            // Clears only the reference, so the next getAppDataBase call builds a new instance.
            setINSTANCE(null);
        }
    }
}
