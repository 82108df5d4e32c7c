package com.raltetix.pixpro.data.model.logout;

/**
 * type 0 stops the idle check, 1 (re)starts it, 2 records user activity.
 */
public class AutomaticLogoutEvent {

    private final int type;

    public AutomaticLogoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
