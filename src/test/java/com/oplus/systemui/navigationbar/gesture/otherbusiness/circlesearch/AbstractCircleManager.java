package com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch;

/** A build whose registerObservers is abstract (the host cannot hook it); tests load it as OplusCircleToSearchManagerExImpl. */
public abstract class AbstractCircleManager implements CircleObservers {
}
