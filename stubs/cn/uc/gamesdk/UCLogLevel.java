// Stand-in for the UC game SDK's UCLogLevel: the log level that the game sets.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
