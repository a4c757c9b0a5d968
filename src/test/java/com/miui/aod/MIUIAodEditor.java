/*
 * An empty class with no members that can be loaded by its name.
 */
package com.miui.aod;

public class MIUIAodEditor {
}
