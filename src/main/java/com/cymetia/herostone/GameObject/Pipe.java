/*
 * A scrollable obstacle that, when broken, is knocked to one side, drifting a fixed amount per
 * update and spinning for a set number of updates. Its hit box tracks its position every update.
 * The drift stops once the base class marks it scrolled.
 */
package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Pipe extends Scrollable {

	private int directionX = 0;
	private int directionY = 0;

	private boolean hitRotate = false;
	private boolean side = true;

	private float radiusRotate = 0;

	private Rectangle rect;

	private boolean spinning = false;

	public Pipe(float x, float y, int width, int height, float scrollSpeed, String type) {
		super(x, y, width, height, scrollSpeed, type);

		rect = new Rectangle(x, y, width, height);

	}

	public void reset(float newX) {
		super.reset(newX);
		// Only this one-argument reset forces height to 10, while the four-argument reset that
		// ScrollHandler uses keeps the height.
		height = 10;

		System.out.println("reset 555555555555555555555555");
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// Drift is applied per update, not scaled by delta: direction (3, 2) changes x by 60 and y
		// by 40 over 20 updates.
		position.x += directionX;
		position.y += directionY;

		rect.set(position.x, position.y, width, height);

		if (isScrolledLeft()) {
			// Drift ends once the object passes the y bound, so a recycled pipe starts still.
			directionX = 0;
			directionY = 0;
		}

		if (spinning) {
			radiusRotate += 3;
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
			// true knocks toward +x and false toward -x. Both first shift y back by 50, then add 2
			// to y per update.
			directionX = 3;
			directionY = 2;
			position.y -= 50;
		} else {
			hitRotate = true;
			directionX = -3;
			directionY = 2;
			position.y -= 50;
		}

		spinning = true;
	}

	public boolean CheckCollision(Actor _man) {
		return Intersector.overlaps(rect, _man.getRect());
	}

	public boolean CheckCollisionWall(Rectangle _wall) {
		if (Intersector.overlaps(rect, _wall)) {
			isScrolledLeft = true;
		}

		// The return is false either way. An overlap only sets the scrolled flag, and the next
		// ScrollHandler.update then recycles the pipe.
		return false;
	}

	public void test() {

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
