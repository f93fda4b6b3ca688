/*
 * Holds one stored configuration row with an optional numeric id, a renamable name and a menu
 * index, and compares instances on all three fields so that equals and hashCode agree.
 */
package com.allevo.clicker.models;

import java.io.Serializable;
import java.util.Objects;

public class Config implements Serializable {
    private final Integer id;
    /**
     * This is the only mutable field, and equality and hash depend on it. Renaming a Config that
     * is held in a HashSet or used as a map key changes its hash, so remove it before calling
     * setConfigName and re-add it afterwards.
     */
    private String configName;
    private final int menuTargetIndex;
    public Config(Integer id, String configName, int menuTargetIndex) {
        this.id = id;
        this.configName = configName;
        this.menuTargetIndex = menuTargetIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Config)) return false;
        Config config = (Config) obj;
        return Objects.equals(this.id, config.id) && Objects.equals(this.configName, config.configName) && this.menuTargetIndex == config.menuTargetIndex;
    }

    @Override
    public int hashCode() {
        // A null id or name adds 0, so two unsaved configs with the same name and index hash
        // alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (configName != null ? configName.hashCode() : 0);
        result = 31 * result + Integer.hashCode(menuTargetIndex);
        return result;
    }

    @Override
    public String toString() {
        return "Config(id=" + id + ", configName=" + configName + ", menuTargetIndex=" + menuTargetIndex + ")";
    }

    public Integer getId() {
        return id;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public int getMenuTargetIndex() {
        return menuTargetIndex;
    }
}
