/*
 * Declares single and batch writes of Widget rows, plus queries for all widgets or for those under
 * one configuration name.
 */
package com.allevo.clicker.models;

import java.util.List;

public interface WidgetDao {

    void insertWidget(Widget widget);

    void deleteWidget(Widget widget);

    void deleteWidgets(List<Widget> widgets);

    void updateWidget(Widget widget);

    void updateWidgets(List<Widget> widgets);

    List<Widget> getWidgetByConfigName(String configName);

    List<Widget> getWidgets();

}
