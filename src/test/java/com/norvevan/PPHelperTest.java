/*
 * Drives PPHelper's sign-in, logout, payment, role data and exit, and checks what the game
 * received through UnityHelper. Each reply is a CallbackFunction followed by a ReleaseFunction for
 * the same id, and sent() builds that pair. Sign-ins are answered through the dialog that the
 * SDK's login opens. In the expected results, successes begin with 1 and failures with 4.
 */
package com.norvevan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvevan.sdk.PPHelper;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

public class PPHelperTest extends LaunchedApp
{
	/** What the game received, each sign-in's token written as TOKEN. */
	private String game()
	{
		// A UUID from UUID.randomUUID() is 36 hex digits and hyphens, so each random token matches
		// this pattern.
		return log("Unity").replaceAll("[0-9a-f-]{36}", "TOKEN");
	}

	static private String sent(int callbackId, String result)
	{
		return "UnityHelper.CallbackFunction(" + callbackId + "," + result + ")\nUnityHelper.ReleaseFunction(" + callbackId + ")";
	}

	static private void signIn(int loginCallbackId, int changeAccountCallbackId, String account)
	{
		PPHelper.Login(loginCallbackId, changeAccountCallbackId);
		// A null account presses Cancel without typing.
		answer(account, account == null ? BUTTON_NEGATIVE : BUTTON_POSITIVE);
	}

	@Test
	public void loginReportsTheAccountOrTheFailureOnce()
	{
		signIn(0, 0, null);
		signIn(7, 8, null);
		signIn(7, 8, " ");
		signIn(7, 8, "alice");
		signIn(0, 8, null);
		// Trace: the first and last sign-ins, with login id 0, send nothing. " " trims to empty
		// and fails as "empty account". No failure reaches change-account id 8.
		assertEquals(sent(7, "4,cancelled") + "\n" + sent(7, "4,empty account") + "\n" + sent(7, "1,alice,TOKEN"), game());
	}

	@Test
	public void secondSignInIsAnAccountChangeAndTheThirdAFreshLogin()
	{
		signIn(1, 2, "alice");
		signIn(3, 4, "bob");
		signIn(5, 6, "carol");
		// Bob's sign-in while Alice is signed in is answered on change-account id 4 with no
		// account. Carol's goes to login id 5 with her account and token.
		assertEquals(sent(1, "1,alice,TOKEN") + "\n" + sent(4, "1,") + "\n" + sent(5, "1,carol,TOKEN"), game());
	}

	@Test
	public void logoutReportsAndTheNextSignInIsAFreshLogin()
	{
		signIn(1, 2, "alice");
		PPHelper.LoginOut(3);
		signIn(5, 6, "bob");
		// PPHelper passes the string LoginOut as the SDK's custom parameter.
		assertTrue(log("SFOnlineHelper").contains("logout[A, LoginOut]"));
		assertEquals(sent(1, "1,alice,TOKEN") + "\n" + sent(3, "1,") + "\n" + sent(5, "1,bob,TOKEN"), game());
	}

	static private void pay()
	{
		// The callback id is the last argument, 9.
		PPHelper.Pay("code", 0, 5, "order1", "user1", "gems", "product1", "Gems", "6", "http://notify", 1, "game1", 9);
	}

	@Test
	public void unpaidOrderReportsFailure()
	{
		pay();
		// The price string "6" reaches the SDK as 600. The count is the 1 before "game1", not the
		// 5. The callback info joins order, user and product ids with commas.
		assertTrue(log("SFOnlineHelper").contains("pay[A, 600, Gems, 1, order1,user1,product1, http://notify]"));
		// The SDK's order number is not forwarded, and the failure arrives with an empty detail.
		assertEquals(sent(9, "4,"), game());
	}

	/** Billing that answers paid, for this test alone. */
	@Implements(SFOnlineHelper.class)
	static public class PaidBilling
	{
		@Implementation
		static protected void pay(Activity activity, int price, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener)
		{
			listener.onSuccess("paid");
		}
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void paidOrderReportsSuccess()
	{
		pay();
		assertEquals(sent(9, "1,"), game());
	}

	@Test
	public void submitDataSendsTheEventOfEachType() throws Exception
	{
		ShadowLog.clear();
		for (int type = 1; type <= 6; type++)
			PPHelper.SubmitData(type, "s1", "Server 1", "r1", 15.0, "Hero", 0);

		// Each timestamp digit run after Time": becomes T, so the lines compare equal across runs.
		String[] sent = log("SFOnlineHelper").replaceAll("Time\":\\d+", "Time\":T").split("\n");
		// json is the enterServer value, between its first brace and the closing bracket. timed
		// drops json's closing brace and adds a comma and a quote. So createrole and levelup must
		// carry the same fields plus one time field.
		String json = sent[2].substring(sent[2].indexOf('{'), sent[2].length() - 1), timed = json.substring(0, json.length() - 1) + ",\"";
		assertTrue(json.startsWith("{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":15,\"zoneId\":\"s1\",\"zoneName\":\"Server 1\",\"balance\":0,"));
		// Six types give five lines. setRoleData gets the 15.0 level as the string 15.
		assertEquals("setData[A, createrole, " + timed + "roleCTime\":T}]\nsetRoleData[A, r1, Hero, 15, s1, Server 1]\nsetData[A, enterServer, " + json
				+ "]\nsetData[A, levelup, " + timed + "roleLevelMTime\":T}]\nsetData[A, exitServer, " + json + "]", String.join("\n", sent));
	}

	@Test
	public void cancelledExitLeavesTheGameRunning()
	{
		PPHelper.ExitSDK();
		answer(null, BUTTON_NEGATIVE);
		// Only the SDK call is checked. Cancel answers onSDKExit(false), and the test passes as
		// long as that throws nothing.
		assertTrue(log("SFOnlineHelper").contains("exit[A]"));
	}
}
