/*
 * Six sections a StatusPanel can name as its facility.
 */
package app.core;

public enum Section {
    STATUS_BRIEF, CONTROL, HISTORY, REWARDS, GRID, NEWS;
}
