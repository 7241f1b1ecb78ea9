package com.obdara.app.modes;

import java.util.Map;

/**
 * A message on the app's event bus; flag1 names what it is about.
 */
public class EventBusMessage {
    public String flag1;
    public int flage2;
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
