package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.utils.Array;

import java.util.Random;

/**
 * Keeps parallel arrays of pipes and coins. Index i of each belongs together, so both must stay
 * the same length.
 */
public class ScrollHandler {

	public static final int SCROLL_SPEED = 50;

	public static final int PIPE_GAP = 80;
	public boolean isStop = false;

	private int index_before = 0;
	private int obj_width = 40;
	private int obj_height = 40;
	private int _tempRandom = 0;
	private Random r = new Random();
	private Array<Pipe> _p = new Array<Pipe>();
	private Array<Coin> _coin = new Array<Coin>();

	public ScrollHandler(int yPos) {

		// Builds 11 pairs. With height 40 and gap 80, each y is 40 less than the previous one:
		// 155, 115, 75.
		for (int i = 0; i <= 10; i++) {
			if (i == 0) {
				String treeBody = RandomTreeBody();
				_p.add(new Pipe(48, 155, obj_width, obj_height, SCROLL_SPEED, treeBody));
				_coin.add(new Coin(-41, 150, obj_width, obj_height, SCROLL_SPEED, treeBody));
			} else {
				String treeBody = RandomTreeBody();
				_p.add(new Pipe(48, _p.get(i - 1).getTailX() - PIPE_GAP, obj_width, obj_height, SCROLL_SPEED, treeBody));
				_coin.add(
						new Coin(-42, _p.get(i - 1).getTailX() - PIPE_GAP, obj_width, obj_height, SCROLL_SPEED, treeBody));
			}

			System.out.println("_p.get(" + i + "): .y: " + _p.get(i).getY());
		}
	}

	private String RandomTreeBody() {
		String treeBody = "";

		Random rand_treeBody = new Random();
		int _rand_treeBody = rand_treeBody.nextInt(3);

		if (_rand_treeBody == 0) {
			treeBody = "treeBody";
		} else if (_rand_treeBody == 1) {
			treeBody = "treeBody2";
		} else if (_rand_treeBody == 2) {
			treeBody = "treeBody3";
		}
		return treeBody;
	}

	public void updateReady(float delta) {
	}

	public void update(float delta) {

		for (int i = 0; i <= _p.size - 1; i++) {
			_p.get(i).update(delta);
			_coin.get(i).update(delta);
		}

		// Recycles any pipe that passed the limit. Ascending order means pipe i-1 is already
		// repositioned when pipe i is placed after it.
		for (int i = 0; i <= _p.size - 1; i++) {
			if (_p.get(i).isScrolledLeft()) {
				isStop = true;
				_p.get(i).setHitRotate(false);
				_coin.get(i).setHitRotate(false);
				
				// For i = 0 this chains off the last pipe (index 10). Otherwise index_before - 1
				// is i - 1, which keeps the ring order.
				if(i == 0) {
					index_before = _p.size;
				}else {
					index_before = _p.size - (_p.size - i);
				}

				

				int rand = r.nextInt((1 - 0) + 1) + 0;

				// Half the recycles may become a branch. One is placed only when rand2 repeats the
				// last side drawn here, so about one in four overall.
				if (rand == 0) {
					int rand2 = r.nextInt((1 - 0) + 1) + 0; // 0 left 1 right
					System.out.println(
							"<><><><><><><><><><>_tempRandom: " + _tempRandom + " rand2: " + rand2 + " _obstacle: " + i);
					if (_tempRandom == rand2) {
						if (rand2 == 0) {
							_p.get(i).reset(8, _p.get(index_before - 1).getTailX() - PIPE_GAP, 80, "branchLeft");
						} else {
							// Branches use width 80: x 8 is the left spot and 48 the right.
							_p.get(i).reset(48, _p.get(index_before - 1).getTailX() - PIPE_GAP, 80, "branchRight");
						}
					} else {
						System.out.println("1: " + rand);
						String treeBody = RandomTreeBody();
						_p.get(i).reset(48, _p.get(index_before - 1).getTailX() - PIPE_GAP, obj_width, treeBody);

						int rand_coin = r.nextInt((1 - 0) + 1) + 0;
						if (rand_coin == 0) {
							_coin.get(i).reset(25, _p.get(index_before - 1).getTailX() - PIPE_GAP, obj_width, "");
						} else {
							_coin.get(i).reset(100, _p.get(index_before - 1).getTailX() - PIPE_GAP, obj_width,
									"");
						}
					}
					_tempRandom = rand2;

				} else {
					System.out.println("2: " + rand);
					String treeBody = RandomTreeBody();
					_p.get(i).reset(48, _p.get(index_before - 1).getTailX() - PIPE_GAP, obj_width, treeBody);
					// On this path the coin is parked at x = -45.
					_coin.get(i).reset(-45, _p.get(index_before - 1).getTailX() - PIPE_GAP, obj_width, "");
				}

			}
		}
	}

	public void move() {
		for (int i = 0; i <= _p.size - 1; i++) {
			_p.get(i).move();
		}
		for (int i = 0; i <= _coin.size - 1; i++) {
			_coin.get(i).move();
		}
	}

	public void stop() {
		for (int i = 0; i <= _p.size - 1; i++) {
			_p.get(i).stop();
		}
		for (int i = 0; i <= _coin.size - 1; i++) {
			_coin.get(i).stop();
		}
	}

	public Array<Pipe> get_p() {
		return _p;
	}

	public Array<Coin> get_coin() {
		return _coin;
	}

	public void onRestart() {

		// Rebuilds the stack like the constructor, but coins chain off the previous coin's tail
		// and sit at x = -40.
		for (int i = 0; i <= _p.size - 1; i++) {
			if (i == 0) {
				String treeBody = RandomTreeBody();
				_p.get(i).reset(48, 155, obj_width, treeBody);
				_coin.get(i).reset(-40, 155, obj_width, treeBody);
			} else {
				String treeBody = RandomTreeBody();
				_p.get(i).reset(48, _p.get(i - 1).getTailX() - PIPE_GAP, obj_width, treeBody);
				_coin.get(i).reset(-40, _coin.get(i - 1).getTailX() - PIPE_GAP, obj_width, treeBody);
			}

			System.out.println("_p.get(" + i + "): .y: " + _p.get(i).getY());
		}

	}
}
