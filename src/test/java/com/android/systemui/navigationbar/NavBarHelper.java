/*
 * An empty class with no members that can be loaded by its name.
 */
package com.android.systemui.navigationbar;

public class NavBarHelper {
}
