/*
 * Holds one stored widget row: an optional id, a start point and an end point as floats, a delay
 * with an int unit index, a duration, and the name of the configuration it belongs to. Every field
 * except the configuration name is final. equals and hashCode combine all nine fields in the same
 * order, so equal widgets hash alike.
 */
package com.allevo.clicker.models;

import java.io.Serializable;
import java.util.Objects;

public class Widget implements Serializable {
    private final Integer id;
    private final float xFrom;
    private final float yFrom;
    private final float xTo;
    private final float yTo;
    /**
     * Stored as a raw count. delayTimeUnitIndex is kept beside it, and this class does no
     * conversion between the two.
     */
    private final long delayTime;
    private final int delayTimeUnitIndex;
    private final long duration;
    /**
     * Links the widget to a Config by name, not by id. The setter moves a widget to another
     * configuration, and doing so also changes its equality and hash.
     */
    private String configName;

    public Widget(Integer id, float xFrom, float yFrom, float xTo, float yTo, long delayTime, int delayTimeUnitIndex, long duration, String configName) {
        this.id = id;
        this.xFrom = xFrom;
        this.yFrom = yFrom;
        this.xTo = xTo;
        this.yTo = yTo;
        this.delayTime = delayTime;
        this.delayTimeUnitIndex = delayTimeUnitIndex;
        this.duration = duration;
        this.configName = configName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Widget)) return false;
        Widget widget = (Widget) obj;
        // Coordinates are compared with ==, so they must match exactly. Two widgets whose floats
        // differ only after rounding are unequal.
        return Objects.equals(this.id, widget.id) && this.xFrom == widget.xFrom && this.yFrom == widget.yFrom &&
                this.xTo == widget.xTo && this.yTo == widget.yTo && this.delayTime == widget.delayTime &&
                this.delayTimeUnitIndex == widget.delayTimeUnitIndex && this.duration == widget.duration &&
                Objects.equals(this.configName, widget.configName);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31. For example, a null id and an xFrom of
        // 0f give 31*0 + 0 = 0 before yFrom is added.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + Float.hashCode(xFrom);
        result = 31 * result + Float.hashCode(yFrom);
        result = 31 * result + Float.hashCode(xTo);
        result = 31 * result + Float.hashCode(yTo);
        result = 31 * result + Long.hashCode(delayTime);
        result = 31 * result + Integer.hashCode(delayTimeUnitIndex);
        result = 31 * result + Long.hashCode(duration);
        result = 31 * result + (configName != null ? configName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Widget(id=" + id + ", xFrom=" + xFrom + ", yFrom=" + yFrom +", xTo=" + xTo + ", yTo=" + yTo +
                ", delayTime=" + delayTime + ", delayTimeUnitIndex=" + delayTimeUnitIndex + ", duration=" + duration +
                ", configName=" + configName + ")";
    }

    public Integer getId() {
        return id;
    }

    public float getXFrom() {
        return xFrom;
    }

    public float getYFrom(){
        return yFrom;
    }

    public float getXTo() {
        return xTo;
    }

    public float getYTo(){
        return yTo;
    }

    public long getDelayTime() {
        return delayTime;
    }
    public int getDelayTimeUnitIndex() { return delayTimeUnitIndex; }
    public long getDuration() {
        return duration;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
