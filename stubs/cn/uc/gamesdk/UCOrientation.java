// Stand-in for the UC game SDK's UCOrientation: the screen orientation that the game sets.
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT
}
