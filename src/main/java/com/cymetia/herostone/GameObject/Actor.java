package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The man who chops the stack. He stands at his start x on the left (side true) or at that x
 * mirrored about the trunk's middle, 68, on the right. rect follows position inside update, like
 * Pipe and Coin.
 */
public class Actor {

	private Vector2 position;
	private float startX;

	private int width;
	private int height;

	private boolean side = true;

	private Rectangle rect;

	public Actor(float x, float y, int width, int height) {
		position = new Vector2(x, y);
		startX = x;
		this.width = width;
		this.height = height;

		rect = new Rectangle(x, y, width, height);
	}

	public void update(float delta) {
		rect.set(position.x, position.y, width, height);
	}

	/**
	 * Puts the man back on his start spot and side for the next run.
	 */
	public void updateReady(float runTime) {
		sideChange(true);
	}

	public void sideChange(boolean side) {
		this.side = side;
		if (side) {
			position.x = startX;
		} else {
			position.x = 136 - startX - width;
		}
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isSide() {
		return side;
	}

	public Rectangle getRect() {
		return rect;
	}

}
