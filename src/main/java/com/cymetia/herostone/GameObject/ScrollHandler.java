/*
 * Keeps a fixed ring of eleven Pipe and Coin pairs stacked at a fixed spacing. Each pair is
 * recycled once its pipe passes the bound, and is placed just beyond the previous slot in the
 * ring. Pipes and coins share indexes, so both arrays must stay the same length. move starts one
 * 40-unit step for every object, update advances them and reuses finished ones, and onRestart lays
 * the stack out again from the start.
 */
package com.cymetia.herostone.GameObject;

import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class ScrollHandler {

	public static final int SCROLL_SPEED = 50;

	/**
	 * Each new object's y is the previous tail minus this gap. With height 40 that spaces slots 40
	 * apart, for example 155 then 115.
	 */
	public static final int PIPE_GAP = 80;
	public boolean isStop = false;

	private int index_before = 0;
	private int obj_width = 40;
	private int obj_height = 40;
	/**
	 * The side, 0 or 1, of the last side roll. A branch is placed only when a new roll matches it.
	 */
	private int lastBranchSide = 0;
	private Random r = new Random();
	private Array<Pipe> pipes = new Array<Pipe>();
	private Array<Coin> coins = new Array<Coin>();

	public ScrollHandler(int yPos) {

		// Eleven slots, indexes 0 through 10.
		for (int i = 0; i <= 10; i++) {
			if (i == 0) {
				String treeBody = RandomTreeBody();
				pipes.add(new Pipe(48, 155, obj_width, obj_height, SCROLL_SPEED, treeBody));
				coins.add(new Coin(-41, 150, obj_width, obj_height, SCROLL_SPEED, treeBody));
			} else {
				String treeBody = RandomTreeBody();
				pipes.add(new Pipe(48, pipes.get(i - 1).getTailY() - PIPE_GAP, obj_width, obj_height, SCROLL_SPEED, treeBody));
				coins.add(
						new Coin(-42, pipes.get(i - 1).getTailY() - PIPE_GAP, obj_width, obj_height, SCROLL_SPEED, treeBody));
			}

			System.out.println("pipes.get(" + i + "): .y: " + pipes.get(i).getY());
		}
	}

	private String RandomTreeBody() {
		String treeBody = "";

		// Each of the three names has an equal chance.
		int bodyIndex = new Random().nextInt(3);

		if (bodyIndex == 0) {
			treeBody = "treeBody";
		} else if (bodyIndex == 1) {
			treeBody = "treeBody2";
		} else if (bodyIndex == 2) {
			treeBody = "treeBody3";
		}
		return treeBody;
	}

	public void updateReady(float delta) {
	}

	public void update(float delta) {

		// Every object moves first, so the recycling pass below sees this frame's positions.
		for (int i = 0; i <= pipes.size - 1; i++) {
			pipes.get(i).update(delta);
			coins.get(i).update(delta);
		}

		for (int i = 0; i <= pipes.size - 1; i++) {
			if (pipes.get(i).isScrolledLeft()) {
				isStop = true;
				pipes.get(i).setHitRotate(false);
				coins.get(i).setHitRotate(false);
				
				// Slot 0 is placed after the last slot, so index_before - 1 wraps to 10. Otherwise
				// it is i - 1.
				if(i == 0) {
					index_before = pipes.size;
				}else {
					index_before = i;
				}

				

				// Half the time the slot may become a branch, or a tree with a coin at x 25 or
				// 100. Otherwise it becomes a plain tree with its coin at x -45.
				int rand = r.nextInt(2);

				if (rand == 0) {
					int rand2 = r.nextInt(2); // 0 left 1 right
					System.out.println(
							"<><><><><><><><><><>lastBranchSide: " + lastBranchSide + " rand2: " + rand2 + " _obstacle: " + i);
					if (lastBranchSide == rand2) {
						if (rand2 == 0) {
							// Branches are 80 wide, and the coin at this index is not moved here.
							pipes.get(i).reset(8, pipes.get(index_before - 1).getTailY() - PIPE_GAP, 80, "branchLeft");
						} else {
							pipes.get(i).reset(48, pipes.get(index_before - 1).getTailY() - PIPE_GAP, 80, "branchRight");
						}
					} else {
						System.out.println("1: " + rand);
						String treeBody = RandomTreeBody();
						pipes.get(i).reset(48, pipes.get(index_before - 1).getTailY() - PIPE_GAP, obj_width, treeBody);

						int rand_coin = r.nextInt(2);
						if (rand_coin == 0) {
							coins.get(i).reset(25, pipes.get(index_before - 1).getTailY() - PIPE_GAP, obj_width, "");
						} else {
							coins.get(i).reset(100, pipes.get(index_before - 1).getTailY() - PIPE_GAP, obj_width,
									"");
						}
					}
					lastBranchSide = rand2;

				} else {
					System.out.println("2: " + rand);
					String treeBody = RandomTreeBody();
					pipes.get(i).reset(48, pipes.get(index_before - 1).getTailY() - PIPE_GAP, obj_width, treeBody);
					coins.get(i).reset(-45, pipes.get(index_before - 1).getTailY() - PIPE_GAP, obj_width, "");
				}

			}
		}
	}

	public void move() {
		for (int i = 0; i <= pipes.size - 1; i++) {
			pipes.get(i).move();
		}
		for (int i = 0; i <= coins.size - 1; i++) {
			coins.get(i).move();
		}
	}

	public void stop() {
		for (int i = 0; i <= pipes.size - 1; i++) {
			pipes.get(i).stop();
		}
		for (int i = 0; i <= coins.size - 1; i++) {
			coins.get(i).stop();
		}
	}

	public Array<Pipe> getPipes() {
		return pipes;
	}

	public Array<Coin> getCoins() {
		return coins;
	}

	public void onRestart() {

		for (int i = 0; i <= pipes.size - 1; i++) {
			if (i == 0) {
				String treeBody = RandomTreeBody();
				pipes.get(i).reset(48, 155, obj_width, treeBody);
				coins.get(i).reset(-40, 155, obj_width, treeBody);
			} else {
				String treeBody = RandomTreeBody();
				pipes.get(i).reset(48, pipes.get(i - 1).getTailY() - PIPE_GAP, obj_width, treeBody);
				// Coins chain from the previous coin's tail rather than the pipe's, starting at y
				// 155 like the pipes.
				coins.get(i).reset(-40, coins.get(i - 1).getTailY() - PIPE_GAP, obj_width, treeBody);
			}

			System.out.println("pipes.get(" + i + "): .y: " + pipes.get(i).getY());
		}

	}
}
