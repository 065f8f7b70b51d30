/*
 * Holds one float, starting at 1, read and written through accessors.
 */
package com.cymetia.herostone.TweenAccessors;

public class Value {
	
	private float val = 1f;
	
	public float getValue () {
		return val;
	}
	
	public void setValue (float newVal) {
		val = newVal;
	}

}
