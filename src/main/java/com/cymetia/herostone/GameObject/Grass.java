/*
 * A Scrollable with the fixed type "test" and no behavior of its own.
 */
package com.cymetia.herostone.GameObject;

public class Grass extends Scrollable {

	public Grass(int x, int y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed , "test");

	}
}
