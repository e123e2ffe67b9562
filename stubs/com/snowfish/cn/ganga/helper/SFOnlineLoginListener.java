/*
 * Stand-in for the channel SDK's login listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener
{
	void onLoginSuccess(SFOnlineUser userInfo, Object customParams);

	void onLoginFailed(String datas, Object customParams);

	void onLogout(Object customParams);
}
