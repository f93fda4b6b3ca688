/*
 * Declares insert, delete and update of single Config rows, plus queries for all rows or for one
 * name.
 */
package com.allevo.clicker.models;

import java.util.List;

public interface ConfigDao {

    void insertConfig(Config config);

    void deleteConfig(Config config);

    void updateConfig(Config config);

    List<Config> getConfigsByConfigName(String configName);

    List<Config> getConfigs();
}
