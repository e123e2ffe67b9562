/*
 * Stand-in for the channel SDK's signed-in user, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

public class SFOnlineUser
{
	private final String _channelUserId;
	private final String _token;

	public SFOnlineUser(String channelUserId, String token)
	{
		_channelUserId = channelUserId;
		_token = token;
	}

	public String getChannelUserId()
	{
		return _channelUserId;
	}

	public String getToken()
	{
		return _token;
	}
}
