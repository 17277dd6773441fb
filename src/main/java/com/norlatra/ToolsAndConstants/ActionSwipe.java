package com.norlatra.ToolsAndConstants;

/**
 * Actions a swipe on a message can trigger.
 */
public class ActionSwipe {

    public enum ActionName {
        NONE, ARCHIVE, DELETE, MARK_READ, MOVE
    }
}
