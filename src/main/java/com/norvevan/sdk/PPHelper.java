/*
 * Connects the game to SFOnlineHelper for login, logout, payment, exit and role data reporting,
 * and reports the outcomes back through UnityHelper callback ids. OnCreate must run first, because
 * it stores the activity that every other method passes on and registers the init and login
 * listeners. Each request method stores its callback id in a static field. The matching listener
 * then calls it with a comma-separated string that begins with 1 for success or 4 for failure,
 * releases it and sets the field to 0, so each id fires at most once.
 */
package com.norvevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.util.Log;

import com.norvevan.crazystudio.UnityHelper;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import org.json.JSONException;
import org.json.JSONObject;

public class PPHelper
{
	static private Activity _activity;
	/**
	 * Set to true after a normal login success, and the next login success while it is true is
	 * treated as an account change, which clears it. Init success and logout also clear it.
	 */
	static private boolean _loginFlag = false;
	/**
	 * A callback id of 0 means nothing is waiting; only positive ids are ever called.
	 */
	static private int _loginCallbackId = 0;
	static private int _changeAccountCallbackId = 0;
	static private int _logoutCallbackId = 0;
	static private int _payCallbackId = 0;

	static public void ExitSDK()
	{
		SFOnlineHelper.exit(_activity, new SFOnlineExitListener() {
					@Override
					public void onSDKExit(boolean isExit) {
						 // The process ends only when the SDK reports a confirmed exit; a false
						 // value leaves the game running.
						 if (isExit == true){ 
							_loginFlag = false;
							System.exit(0);
                            Process.killProcess(Process.myPid());
						 }
					 }
					@Override
					public void onNoExiterProvide() {
						// callback that no exiter provide
					}
		});
	}

	/**
	 * Both ids are stored before the login call, so the listener can report on whichever path the
	 * next success takes, first login or account change. The SDK call is posted to the UI thread.
	 */
	static public void Login(int loginCallbackId, int changeAccountCallbackId)
	{
		_loginCallbackId = loginCallbackId;
		_changeAccountCallbackId = changeAccountCallbackId;
		_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.login(_activity, "Login");
            }
		});
	}

    static public void LoginOut(int logoutCallbackId)
    {
		_logoutCallbackId = logoutCallbackId;
		SFOnlineHelper.logout(_activity, "LoginOut");
    }

	static public void OnActivityResult(int requestCode, int resultCode, Intent data)
	{
		SFOnlineHelper.onActivityResult(_activity, requestCode, resultCode, data);
	}

	static public void OnConfigurationChanged(Configuration newConfig)
	{
		SFOnlineHelper.onConfigurationChanged(_activity, newConfig);
	}

	static public void OnCreate(Activity activity)
	{
		_activity = activity;

		SFOnlineHelper.onCreate(_activity, new SFOnlineInitListener() {
			@Override
			public void onResponse(String type, String message) {
				 if(type.equalsIgnoreCase("success")){
					// init success
					_loginFlag = false;
				 }
				 else if(type.equalsIgnoreCase("fail")){
					// init fail
				 }
			 }
		});

		SFOnlineHelper.setLoginListener(_activity, new SFOnlineLoginListener()
		{
			@Override
			public void onLoginSuccess(SFOnlineUser userInfo, Object customParams) {
				// With the flag set, as on the second success after a login, this reports "1," to
				// the change-account callback with no user id or token. It then clears the flag,
				// so a later success counts as a fresh login.
				if(_loginFlag){
					String reportString = "1,";
					if(_changeAccountCallbackId > 0){
						UnityHelper.CallbackFunction(_changeAccountCallbackId, reportString);
						UnityHelper.ReleaseFunction(_changeAccountCallbackId);
						_changeAccountCallbackId = 0;
					}
					_loginFlag = false;
					Log.d("YJSDK", "change Account:");
				}else{
					Log.d("YJSDK", "Login success:" + userInfo.getChannelUserId() + "," + userInfo.getToken());

					// Reported as 1,channelUserId,token.
					String reportString = "1," + userInfo.getChannelUserId() + "," + userInfo.getToken();
					if(_loginCallbackId > 0){
						UnityHelper.CallbackFunction(_loginCallbackId, reportString);
						UnityHelper.ReleaseFunction(_loginCallbackId);
						_loginCallbackId = 0;
					}
					_loginFlag = true;
				}
			}

			@Override
			public void onLoginFailed(String datas, Object customParams) {
				Log.d("YJSDK", "Login failed " + datas);
				// The failure string is 4 followed by the data the SDK gave.
				String reportString = "4," + datas;
				if(_loginCallbackId > 0){
					UnityHelper.CallbackFunction(_loginCallbackId, reportString);
					UnityHelper.ReleaseFunction(_loginCallbackId);
					_loginCallbackId = 0;
				}
			}

			@Override
			public void onLogout(Object customParams) {
				_loginFlag = false;

				String reportString = "1,";
				if(_logoutCallbackId > 0){
					UnityHelper.CallbackFunction(_logoutCallbackId, reportString);
					UnityHelper.ReleaseFunction(_logoutCallbackId);
					_logoutCallbackId = 0;
				}
				Log.d("YJSDK",  "Logout success:");
			}
		});
	}

	static public void OnDestroy()
	{
		SFOnlineHelper.onDestroy(_activity);
	}

	static public void OnNewIntent(Intent intent)
	{
	}

	static public void OnPause()
	{
		SFOnlineHelper.onPause(_activity);
	}

	static public void OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		SFOnlineHelper.onRequestPermissionsResult(_activity, requestCode, permissions, grantResults);
	}

	static public void OnRestart()
	{
		SFOnlineHelper.onRestart(_activity);
	}

	static public void OnResume()
	{
		SFOnlineHelper.onResume(_activity);
	}

	static public void OnStart()
	{
	}

	static public void OnStop()
	{
		SFOnlineHelper.onStop(_activity);
	}

	static public void Pay(String productCode, double extension1, double quantity, final String orderId, final String userId, String description, final String productId, final String productName, final String money, final String notifyUrl, double exchangeRate, String customGameOrderNo, int payCallbackId)
	{
		_payCallbackId = payCallbackId;

		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// money must parse as an integer, or Integer.valueOf throws; "6" becomes 600.
				// Order id, user id and product id are joined with commas into one string, and the
				// quantity is always 1.
				SFOnlineHelper.pay(_activity, Integer.valueOf(money) * 100, productName, 1, orderId +","+ userId + "," + productId, notifyUrl, new SFOnlinePayResultListener()
				{
					@Override
					public void onOderNo(String orderNo) {
						// start pay
						Log.v("Pay onOderNo", orderNo);
					}

					@Override
					public void onSuccess(String message) {
						// pay success
						Log.v("Pay onSuccess", message);
						if(_payCallbackId > 0){
							String reportString = "1,";
							UnityHelper.CallbackFunction(_payCallbackId, reportString);
							UnityHelper.ReleaseFunction(_payCallbackId);
							_payCallbackId = 0;
						}
					}

					@Override
					public void onFailed(String type) {
						// pay fail
						Log.v("Pay onFailed", type);
						if(_payCallbackId > 0){
							String reportString = "4,";
							UnityHelper.CallbackFunction(_payCallbackId, reportString);
							UnityHelper.ReleaseFunction(_payCallbackId);
							_payCallbackId = 0;
						}
					}
				});
		   }
		});
	}

	/**
	 * type is truncated to an int to pick the event: 2 creates a role, 3 enters a server, 4 levels
	 * up and 5 exits. Any other value builds the JSON but sends nothing. A JSONException thrown by
	 * put propagates to the caller.
	 */
	static public void SubmitData(double type, String serverId, String serverName, String roleId, double roleLevel, String roleName, double isCreateRole) throws JSONException
	{
		JSONObject extraData = new JSONObject();
		extraData.put("roleId", roleId);
		extraData.put("roleName", roleName);
		extraData.put("roleLevel", roleLevel);
		extraData.put("zoneId", serverId);
		extraData.put("zoneName", serverName);
		extraData.put("balance", isCreateRole);
		extraData.put("vip", "1");
		extraData.put("partyName", "无帮派");

		extraData.put("professionId", "0");
		extraData.put("profession", "无");
		extraData.put("gender", "无");
		extraData.put("Power", "0");
		extraData.put("balanceId", "0");
		extraData.put("balanceName", "无");
		extraData.put("balanceNum", "0");

		switch ((int)type){
			case 2:
				{
					// Creation time in whole seconds since the epoch, from milliseconds divided by
					// 1000 and truncated.
					extraData.put("roleCTime", System.currentTimeMillis() /1000);
					SFOnlineHelper.setData(_activity,"createrole",extraData.toString());
					Log.d("YJSDK", "创建角色信息上传成功");
				}
				break;
			case 3:
				{
					// The role level is truncated to an int before being sent as a string, so 15.0
					// gives "15". This case sets role data before sending the enterServer event.
					SFOnlineHelper.setRoleData(_activity, roleId, roleName, String.valueOf((int)roleLevel), serverId, serverName);
					SFOnlineHelper.setData(_activity, "enterServer", extraData.toString());
					Log.d("YJSDK", "进入游戏角色信息上传成功");
				}
				break;
			case 4:
				{
					extraData.put("roleLevelMTime", System.currentTimeMillis() /1000);
					SFOnlineHelper.setData(_activity,"levelup",extraData.toString());
					Log.d("YJSDK", "角色升级信息上传成功");
				}
				break;
			case 5:
				{
					SFOnlineHelper.setData(_activity,"exitServer",extraData.toString());
					Log.d("YJSDK", "退出游戏信息上传成功");
				}
				break;
		}
	}
}
