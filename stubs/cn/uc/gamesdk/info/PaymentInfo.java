// Stand-in for the UC game SDK's PaymentInfo: what the game asks to be paid.
package cn.uc.gamesdk.info;

public class PaymentInfo {

	boolean allowContinuousPay;
	String roleId;
	String roleName;
	int serverId;
	float amount;
	String customInfo;

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}
}
