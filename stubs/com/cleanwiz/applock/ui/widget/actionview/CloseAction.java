// Stand-in for the app-lock sample's action-view widget (not served by any registry here): only the members this app calls.
package com.cleanwiz.applock.ui.widget.actionview;

/**
 * A cross (X); the third segment shrinks to the centre.
 */
public class CloseAction extends Action {
    public CloseAction() {
        super(new float[]{
                0.2f, 0.2f, 0.8f, 0.8f,
                0.2f, 0.8f, 0.8f, 0.2f,
                0.5f, 0.5f, 0.5f, 0.5f});
    }
}
