/*
 * Carries one event-bus message: public type and code fields plus a map payload and an arbitrary
 * object, which stay null until set; Factory.factory() only returns a new empty message to fill.
 */
package com.obdara.app.modes;

import java.util.Map;

/**
 * A message on the app's event bus; type names what it is about.
 */
public class EventBusMessage {
    public String type;
    public int code;
    private Map<String, Object> mapData;
    private Object object;

    public Map<String, Object> getMapData() {
        return mapData;
    }

    public void setMapData(Map<String, Object> mapData) {
        this.mapData = mapData;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public static class Factory {
        public static EventBusMessage factory() {
            return new EventBusMessage();
        }
    }
}
