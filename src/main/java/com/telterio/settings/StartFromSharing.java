/*
 * Subclass of Launcheractivity that adds nothing, so it behaves exactly like it.
 */
package com.telterio.settings;

import com.renbeza.loginscreen.Launcheractivity;

public class StartFromSharing extends Launcheractivity {
}
