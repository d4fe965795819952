// Stand-in for the UC game SDK's GameParamInfo: the game's ids, given at init.
package cn.uc.gamesdk.info;

public class GameParamInfo {

	int cpId;
	int gameId;
	int serverId;
	FeatureSwitch featureSwitch;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
		this.featureSwitch = featureSwitch;
	}
}
