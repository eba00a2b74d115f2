// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.annotation;

/** What an insert does on a constraint conflict. The adapters' insert queries already spell it out. */
public enum ConflictAction {
    ABORT,
    IGNORE
}
