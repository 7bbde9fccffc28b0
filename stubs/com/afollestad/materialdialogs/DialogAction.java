package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' DialogAction (the served 0.9 line links against the old support
 * library, which this build does not have): which dialog button was pressed.
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
