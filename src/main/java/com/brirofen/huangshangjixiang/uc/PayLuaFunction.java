/*
 * Gives Lua a pay call taking role id, role name, amount, custom info and a listener function, in
 * that order. The arguments are checked on the calling thread, then a payment request is built and
 * the UC SDK payment screen opened on the UI thread. On code 0, the SDK's order id and order
 * amount reach the listener through a task on the runtime dispatcher, in a table with orderId,
 * amount and statusCode 0. Other codes never reach Lua.
 */
package com.brirofen.huangshangjixiang.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class PayLuaFunction implements NamedJavaFunction {

	private LuaState lua;

	@Override
	public int invoke(LuaState lua_state) {
		lua = lua_state;
		// Arguments are checked before anything is queued, so a bad argument raises a Lua error in
		// the caller and no payment screen opens.
		final String roleId = lua_state.checkString(1);
		final String roleName = lua_state.checkString(2);
		// Lua numbers are doubles; the cast to float can lose precision, e.g. 0.1 becomes about
		// 0.100000001.
		final float amount = (float) lua_state.checkNumber(3);
		final String extra = lua_state.checkString(4);
		int listenerIndex = 5;
		lua_state.checkType(listenerIndex, LuaType.FUNCTION);
		lua_state.pushValue(listenerIndex);
		// ref pops the copy of the listener; the key is captured by the task that later calls it.
		final int listenerKey = lua_state.ref(LuaState.REGISTRYINDEX);
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua_state);
		CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
	         
            @Override
            public void run() {
                Activity cxt = CoronaEnvironment.getCoronaActivity();
                PaymentInfo payInfo = new PaymentInfo();
                int serverId = 0;
                payInfo.setAllowContinuousPay(true);
                // 角色ID
                payInfo.setRoleId(roleId);
                // 角色名
                payInfo.setRoleName(roleName);
                // 该游戏内的区服ID，该参数必须传数字
                payInfo.setServerId(serverId);
                // 充值金额
                payInfo.setAmount(amount);
                // 客户端自定义信息
                payInfo.setCustomInfo(extra);
                try {
                    // 打开充值界面
                    UCGameSDK.defaultSDK().pay(cxt, payInfo, new UCCallbackListener<OrderInfo>() {
                        @Override
                        public void callback(int code, OrderInfo orderinfo) {
                            if (code == 0) {
                                // 充值成功
                            	String orderId = orderinfo.getOrderId();
                            	// This amount comes from the order and shadows the requested
                            	// amount; it is the one reported to Lua.
                            	float amount = orderinfo.getOrderAmount();
								// The SDK answers on the UI thread; the listener is called on the runtime's
								// own thread, the only one that uses the Lua state.
								dispatcher.send(new CoronaRuntimeTask() {
									@Override
									public void executeUsing(CoronaRuntime runtime) {
										lua.rawGet(LuaState.REGISTRYINDEX, listenerKey);
										lua.unref(LuaState.REGISTRYINDEX, listenerKey);
										lua.newTable(0, 3);
										final int resultTableStackIndex = lua.getTop();
										lua.pushString(orderId);
										lua.setField(resultTableStackIndex, "orderId");
										// pushNumber widens the float back to a double for Lua.
										lua.pushNumber(amount);
										lua.setField(resultTableStackIndex, "amount");
										lua.pushInteger(0);
										lua.setField(resultTableStackIndex, "statusCode");
										lua.call(1, 0);
									}
								});
                            }
                        }}
                    );
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        });
		return 0;
	}

	@Override
	public String getName() {
		return "pay";
	}
}
