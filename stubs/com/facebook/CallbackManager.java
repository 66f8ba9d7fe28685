/*
 * Stand-in for the Facebook SDK, a sign-in and sharing service of Facebook's that is not rebuilt
 * here. Only what the app calls is here: a share opens Facebook's web share page in a browser.
 */
package com.facebook;

/** Receives the results of Facebook activities; the web share page returns none. */
public interface CallbackManager {
}
