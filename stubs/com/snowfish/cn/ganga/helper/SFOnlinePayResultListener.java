/*
 * Stand-in for the channel SDK's payment listener, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener
{
	void onOderNo(String orderNo);

	void onSuccess(String message);

	void onFailed(String type);
}
