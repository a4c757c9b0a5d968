/*
 * Inherits registerObservers unchanged from CircleToSearchManager and adds no members.
 */
package com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch;

public class OplusCircleToSearchManagerExImpl extends CircleToSearchManager {
}
