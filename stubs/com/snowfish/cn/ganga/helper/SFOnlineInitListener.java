/*
 * Stand-in for the channel SDK's init listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineInitListener
{
	void onResponse(String type, String message);
}
