/*
 * A scrollable pickup whose hit box follows its position on every update. Once broken, it jumps to
 * x = -50 and spins. ScrollHandler keeps one Coin per Pipe at the same index and repositions the
 * two together.
 */
package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Coin extends Scrollable {

	private int directionX = 0;
	private int directionY = 0;

	private boolean hitRotate = false;
	private boolean side = true;

	private float radiusRotate = 0;

	private Rectangle rect;

	private boolean spinning = false;

	public Coin(float x, float y, int width, int height, float scrollSpeed, String type) {
		super(x, y, width, height, scrollSpeed, type);

		// The hit box starts at the spawn spot, and update re-syncs it after every move.
		rect = new Rectangle(x, y, width, height);
	}

	public void reset(float newX) {
		super.reset(newX);
		// Height is forced to 10 after the base reset, which puts the argument into y.
		height = 10;

		System.out.println("reset 555555555555555555555555");
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		position.x += directionX;
		position.y += directionY;

		// Refreshed after both the base step and the drift, so collisions use this frame's
		// position.
		rect.set(position.x, position.y, width, height);

		if (isScrolledLeft()) {
			directionX = 0;
			directionY = 0;
		}

		if (spinning) {
			radiusRotate += 3;
			// At 3 per update the spin lasts 60 updates, then the angle returns to 0.
			if (radiusRotate >= 180) {
				spinning = false;
				radiusRotate = 0;
			}
		}

	}

	public void broken(boolean side) {

		this.side = side;

		if (side == true) {
			hitRotate = true;
			// Both sides send the coin to x = -50, and the side is kept only for isSide.
			position.x = -50;
		} else {
			hitRotate = true;
			position.x = -50;
		}

		spinning = true;
	}

	public boolean CheckCollision(Actor _man) {
		return Intersector.overlaps(rect, _man.getRect());
	}

	public boolean CheckCollisionWall(Rectangle _wall) {
		if (Intersector.overlaps(rect, _wall)) {
			// An overlap is reported only through the scrolled flag, read with isScrolledLeft. The
			// return value is false either way.
			isScrolledLeft = true;
		}

		return false;
	}

	public boolean isHitRotate() {
		return hitRotate;
	}

	public void setHitRotate(boolean hitRotate) {
		this.hitRotate = hitRotate;
	}

	public boolean isSide() {
		return side;
	}

	public Rectangle getRect() {
		return rect;
	}

	public float getRadiusRotate() {
		return radiusRotate;
	}

	public int getDirectionX() {
		return directionX;
	}

	public int getDirectionY() {
		return directionY;
	}

	public void setDirectionX(int vx) {
		directionX = vx;
	}

	public void setDirectionY(int vy) {
		directionY = vy;
	}

	public void setSpinning(boolean spinning) {
		this.spinning = spinning;
	}

}
