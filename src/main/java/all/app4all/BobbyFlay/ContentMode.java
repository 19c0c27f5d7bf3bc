/*
 * Holds a single mode, NONE, for which ActivityLifecycle.setUpContent hides the content layout.
 */
package all.app4all.BobbyFlay;

/**
 * What the content area under a screen's page holds.
 */
public enum ContentMode {
    NONE
}
