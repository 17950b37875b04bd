package com.contrarywind.listener;

/**
 * Stand-in for the wheel view's OnItemSelectedListener (com.contrarywind, not served): told the
 * index a WheelView settles on after the user turns it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
