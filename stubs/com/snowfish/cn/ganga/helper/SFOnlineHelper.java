/*
 * Stand-in for the channel SDK's helper, which no registry serves; its sign-in and billing are not
 * rebuilt. Every call is written to the log with its arguments. Login and exit ask through a
 * dialog on the activity, and pay answers unpaid.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import java.util.Arrays;
import java.util.UUID;

public class SFOnlineHelper
{
	static private SFOnlineLoginListener _loginListener;

	static private void log(String call, Object... args)
	{
		Log.i("SFOnlineHelper", call + Arrays.deepToString(args));
	}

	static public void exit(final Activity activity, final SFOnlineExitListener listener)
	{
		log("exit", activity);
		activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setMessage("Leave the game?").setCancelable(false)
				.setPositiveButton("Leave", (dialog, which) -> listener.onSDKExit(true))
				.setNegativeButton("Cancel", (dialog, which) -> listener.onSDKExit(false)).show());
	}

	/**
	 * Asks for an account. Each sign-in gets a new token; an empty account or cancel fails.
	 */
	static public void login(Activity activity, final Object customParams)
	{
		log("login", activity, customParams);
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Sign in").setView(account).setCancelable(false)
				.setPositiveButton("Sign in", (dialog, which) -> {
					String name = account.getText().toString().trim();
					if (name.isEmpty())
						_loginListener.onLoginFailed("empty account", customParams);
					else
						_loginListener.onLoginSuccess(new SFOnlineUser(name, UUID.randomUUID().toString()), customParams);
				})
				.setNegativeButton("Cancel", (dialog, which) -> _loginListener.onLoginFailed("cancelled", customParams)).show();
	}

	static public void logout(Activity activity, Object customParams)
	{
		log("logout", activity, customParams);
		_loginListener.onLogout(customParams);
	}

	static public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		log("onActivityResult", activity, requestCode, resultCode, data);
	}

	static public void onConfigurationChanged(Activity activity, Configuration newConfig)
	{
		log("onConfigurationChanged", activity, newConfig);
	}

	static public void onCreate(Activity activity, SFOnlineInitListener listener)
	{
		log("onCreate", activity);
		listener.onResponse("success", "init");
	}

	static public void onDestroy(Activity activity)
	{
		log("onDestroy", activity);
	}

	static public void onPause(Activity activity)
	{
		log("onPause", activity);
	}

	static public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults)
	{
		log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
	}

	static public void onRestart(Activity activity)
	{
		log("onRestart", activity);
	}

	static public void onResume(Activity activity)
	{
		log("onResume", activity);
	}

	static public void onStop(Activity activity)
	{
		log("onStop", activity);
	}

	/**
	 * Billing is not rebuilt: every order is numbered, then fails unpaid.
	 */
	static public void pay(Activity activity, int price, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener)
	{
		log("pay", activity, price, itemName, count, callBackInfo, callBackUrl);
		listener.onOderNo(UUID.randomUUID().toString());
		listener.onFailed("unpaid");
	}

	static public void setData(Activity activity, String key, String value)
	{
		log("setData", activity, key, value);
	}

	static public void setLoginListener(Activity activity, SFOnlineLoginListener listener)
	{
		log("setLoginListener", activity);
		_loginListener = listener;
	}

	static public void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName)
	{
		log("setRoleData", activity, roleId, roleName, roleLevel, zoneId, zoneName);
	}
}
