/*
 * An immutable key-and-payload pair; receivers match on key and cast getObject themselves, as the
 * payload is typed only as Object.
 */
package com.alveria.cartoon.modle;

/**
 * An event of the movie screen on EventBus: its key and payload.
 */
public class EvtMsg {
    private final String key;
    private final Object object;

    public EvtMsg(String key, Object object) {
        this.key = key;
        this.object = object;
    }

    public String getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }
}
