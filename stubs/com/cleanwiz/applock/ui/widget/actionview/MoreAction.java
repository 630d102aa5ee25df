// Stand-in for the app-lock sample's action-view widget (not served by any registry here): only the members this app calls.
package com.cleanwiz.applock.ui.widget.actionview;

/**
 * Three dots one above the other (the "more" menu icon).
 */
public class MoreAction extends Action {
    public MoreAction() {
        super(new float[]{
                0.5f, 0.2f, 0.5f, 0.2f,
                0.5f, 0.5f, 0.5f, 0.5f,
                0.5f, 0.8f, 0.5f, 0.8f});
    }
}
