/*
 * Declares a public final class with no members.
 */
package com.allevo.clicker;

public final class WidgetClickService {
}
