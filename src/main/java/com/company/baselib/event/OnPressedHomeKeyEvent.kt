/*
 * Event class with no fields, so its type alone is the signal.
 */
package com.company.baselib.event

class OnPressedHomeKeyEvent
