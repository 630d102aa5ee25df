package com.telterio.applock;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the app's open screens so that they can all be closed at once, for example when the lock
 * screen sends the user home.
 */
public class KillAllActivity {
    static ArrayList<Activity> activities = new ArrayList<>();

    public static void kill_activity(Activity activity) {
        // Finished screens are dropped on the way, so the list holds only live ones.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed())
                activities.remove(i);
        }
        if (!activities.contains(activity))
            activities.add(activity);
    }

    public static void chake_and_kill_activity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing())
                activity.finish();
        }
        activities.clear();
    }
}
