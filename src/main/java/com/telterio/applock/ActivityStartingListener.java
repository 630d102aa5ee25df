package com.telterio.applock;

/**
 * Told when an app comes to the front: its package and the class of its window.
 */
public interface ActivityStartingListener {
    void onActivityStarting(String packageName, String className);
}
