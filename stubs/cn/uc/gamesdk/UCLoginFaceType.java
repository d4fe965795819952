// Stand-in for the UC game SDK's UCLoginFaceType: the login screen type that the game sets.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
