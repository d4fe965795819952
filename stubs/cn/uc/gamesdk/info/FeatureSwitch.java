// Stand-in for the UC game SDK's FeatureSwitch: two SDK features the game turns on or off.
package cn.uc.gamesdk.info;

public class FeatureSwitch {

	final boolean first;
	final boolean second;

	public FeatureSwitch(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}
}
