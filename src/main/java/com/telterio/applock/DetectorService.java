/*
 * Accessibility service that watches window state changes to learn which app has come to the
 * foreground, checks it against the locked-app database, and hands a locked app to an
 * ActivityStartingHandler to show a lock screen. State shared across events and other classes
 * lives in static fields: runningApp, mPackageName_assi (the package last handled), openscreen and
 * isonpausecall. onServiceConnected must run before events arrive, since it creates mListener and
 * limits events to window state changes. Before a new lock is shown, any open Changepincode or
 * PatternScreen activity is finished.
 */
package com.telterio.applock;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import me.zhanghai.android.patternlock.PatternScreen;

public class DetectorService
  extends AccessibilityService
{
  Button btn;
  /**
   * Set true when a lock screen is launched; set false when an unlocked app other than system UI
   * comes forward, or on unbind.
   */
  public static boolean isonpausecall = false;
  ActivityStartingListener mListener;
  Thread thread;
  static boolean bool;
  static String str;
  public static boolean openscreen = false;
  static boolean flag;
  public static boolean isReadyToUninstall;
  public static int UninstallCount;
  /**
   * Package last handled: set after a lock is launched for it or when an unlocked app opens, so
   * repeated events for the same locked package do not relaunch the lock.
   */
  public static String mPackageName_assi;
  public static boolean ispoupshow = false;
  /**
   * Package of the most recent window state change.
   */
  public static String runningApp = "";
  
  /**
   * Example: locked app A opens while mPackageName_assi is B, so the lock is launched and the
   * field becomes A. A second event from A fails the third check and launches nothing. Unlocked
   * app C then sets the field to C, so reopening A locks it again.
   */
  public void onAccessibilityEvent(AccessibilityEvent event)
  {
    try
    {
      ispoupshow = true;
      // The only type requested in onServiceConnected.
      if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
      {
        // A null package name throws here and the catch below drops the event.
        runningApp = event.getPackageName().toString();
        // Skips the system "android" package and this app's own windows, so the lock screen
        // appearing does not trigger another lock.
        if ((!runningApp.equalsIgnoreCase("android")) && (!runningApp.equalsIgnoreCase(getPackageName())))
        {
          if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
            openscreen = false;
          }
          // A new database helper is created for each event.
          DataBaseUnlockapp dp = new DataBaseUnlockapp(getApplicationContext());
          boolean locked = dp.is_applocked(runningApp);
          // show the lock screen for a newly opened locked app, unless the device itself is locked
          if ((locked) && (!openscreen) && (!runningApp.equalsIgnoreCase(mPackageName_assi)))
          {
            KeyguardManager myKM = (KeyguardManager)getApplicationContext().getSystemService(KEYGUARD_SERVICE);
            // While the device keyguard is up, no app lock is launched.
            if (!myKM.inKeyguardRestrictedInputMode())
            {
              isonpausecall = true;
              // Earlier lock screens are cleared before the listener launches the new one;
              // mPackageName_assi is then set so later events for the same app pass by.
              Changepincode.remove();
              PatternScreen.remove();
              finishlockactivity();
              // A null class name becomes the string "null" through String.valueOf.
              mListener.onActivityStarting(event.getPackageName().toString(), String.valueOf(event.getClassName()));
              mPackageName_assi = event.getPackageName().toString();
            }
          }
          // For a locked app this is true again, so the block below is skipped and
          // mPackageName_assi keeps the locked package.
          boolean stillLocked = dp.is_applocked(runningApp);
          if (!stillLocked)
          {
            // System UI windows such as the notification shade leave open lock screens in place,
            // but still become the package last handled.
            if (!runningApp.equalsIgnoreCase("com.android.systemui"))
            {
              isonpausecall = false;
              PatternScreen.remove();
              Changepincode.remove();
            }
            mPackageName_assi = event.getPackageName().toString();
            openscreen = false;
          }
        }
      }
    }
    catch (NullPointerException e) {}
  }
  
  protected void onServiceConnected()
  {
    super.onServiceConnected();
    ispoupshow = true;
    
    
    IntentFilter filter1 = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
    filter1.addAction(Intent.ACTION_POWER_DISCONNECTED);
    filter1.addAction(Intent.ACTION_BATTERY_CHANGED);
    

    // setServiceInfo below applies this config.
    AccessibilityServiceInfo config = new AccessibilityServiceInfo();
    // This config replaces the declared service info. Only window state changes arrive, at most
    // one per 10 ms.
    config.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
    
    mListener = new ActivityStartingHandler(getApplicationContext());
    config.notificationTimeout = 10L;
    // Haptic feedback type.
    config.feedbackType = AccessibilityServiceInfo.FEEDBACK_HAPTIC;
    setServiceInfo(config);
    flag = false;
  }
  

  
  public void onInterrupt()
  {
    
  }
  
/**
 * Maps an event type constant to its name, and any other type to "default".
 */
public String getEventType(AccessibilityEvent event)
  {
    String eventType;

    switch (event.getEventType()) {
    case AccessibilityEvent.TYPE_VIEW_CLICKED: eventType = "TYPE_VIEW_CLICKED";
    break;
    case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED: eventType = "TYPE_WINDOW_STATE_CHANGED";
    break;
    case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED: eventType = "TYPE_NOTIFICATION_STATE_CHANGED";
    break;
    case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_START: eventType = "TYPE_TOUCH_EXPLORATION_GESTURE_START";
    break;
    case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_END: eventType = "TYPE_TOUCH_EXPLORATION_GESTURE_END";
    break;
    case AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED: eventType = "TYPE_WINDOW_CONTENT_CHANGED";
    break;
    case AccessibilityEvent.TYPE_VIEW_SCROLLED: eventType = "TYPE_VIEW_SCROLLED";
    break;
    case AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED: eventType = "TYPE_VIEW_TEXT_SELECTION_CHANGED";
    break;
    case AccessibilityEvent.TYPE_ANNOUNCEMENT: eventType = "TYPE_ANNOUNCEMENT";
    break;
    case AccessibilityEvent.TYPE_VIEW_LONG_CLICKED: eventType = "TYPE_VIEW_LONG_CLICKED";
    break;
    case AccessibilityEvent.TYPE_VIEW_SELECTED: eventType = "TYPE_VIEW_SELECTED";
    break;
    case AccessibilityEvent.TYPE_VIEW_FOCUSED: eventType = "TYPE_VIEW_FOCUSED";
    break;
    case AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED: eventType = "TYPE_VIEW_TEXT_CHANGED";
    break;
    case AccessibilityEvent.TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY: eventType = "TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY";
    break;
    case AccessibilityEvent.TYPE_GESTURE_DETECTION_START: eventType = "TYPE_GESTURE_DETECTION_START";
    break;
    case AccessibilityEvent.TYPE_GESTURE_DETECTION_END: eventType = "TYPE_GESTURE_DETECTION_END";
    break;
    case AccessibilityEvent.TYPE_TOUCH_INTERACTION_START: eventType = "TYPE_TOUCH_INTERACTION_START";
    break;
    case AccessibilityEvent.TYPE_TOUCH_INTERACTION_END: eventType = "TYPE_TOUCH_INTERACTION_END";
    break;
    case AccessibilityEvent.TYPE_VIEW_HOVER_ENTER: eventType = "TYPE_VIEW_HOVER_ENTER";
    break;
    case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT: eventType = "TYPE_VIEW_HOVER_EXIT";
    break;
    default: eventType = "default";
    }
	return eventType;

  }
  
  /**
   * Clears the shared flags so other classes see the service as off.
   */
  public boolean onUnbind(Intent intent)
  {
    ispoupshow = false;
    isonpausecall = false;
    return super.onUnbind(intent);
  }
  
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  /**
   * Finishes the pin-change and pattern activities through their static references, each only if
   * non-null.
   */
  private void finishlockactivity()
  {
    if (Changepincode.changepincode != null) {
      Changepincode.changepincode.finish();
    }
    if (PatternScreen.basePatternActivity != null) {
      PatternScreen.basePatternActivity.finish();
    }
  }
}
