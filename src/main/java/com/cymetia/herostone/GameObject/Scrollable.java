/*
 * Base for objects that advance along y in 40-unit steps and are flagged once they cross a fixed
 * bound. move sets a target, and update steps toward it, raising isScrolledLeft when y + height
 * exceeds 230. Either reset clears the flag so the object can be reused.
 */
package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.math.Vector2;

public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;

	protected int width;
	protected int height;

	/**
	 * Set by update at the bound or by a subclass on collision, and cleared only by the reset
	 * methods.
	 */
	protected boolean isScrolledLeft;

	protected String type;

	protected boolean move = false;

	protected float targetY;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed, String type) {
		position = new Vector2(x, y);
		velocity = new Vector2(0, scrollSpeed);
		this.width = width;
		this.height = height;

		this.type = type;

		isScrolledLeft = false;
	}

	/**
	 * One move() call gives a single 40-unit step. targetY is y + 40, so the flag clears on the
	 * next update.
	 */
	public void update(float delta) {

		if (move == true) {
			position.y += 40;
			if (position.y >= targetY) {
				move = false;
			}

		}

		// With height 40 the bound is reached once y passes 190. Reaching it also cancels a move
		// in progress.
		if ((position.y + height > 230) == true) {
			move = false;
			isScrolledLeft = true;
		}
	}

	public void reset(float newY) {
		position.y = newY;
		// reset scrolled left (we've now reset it!)
		isScrolledLeft = false;
		System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
	}

	/**
	 * Height is left unchanged, so the tail of a reset object is newY plus its old height.
	 */
	public void reset(float newX, float newY, int w, String type) {
		width = w;
		position.x = newX;
		position.y = newY;

		this.type = type;
		isScrolledLeft = false;

		System.out.println("reset newX: " + newX + " newY: " + newY);
	}

	public void stop() {
		velocity.y = 0;
	}

	public void move() {
		targetY = position.y + 40;
		move = true;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	/**
	 * The y of the far edge: y + height.
	 */
	public float getTailY() {
		return position.y + height;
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

	public boolean isMove() {
		return move;
	}

	public String getType() {
		return type;
	}

}
