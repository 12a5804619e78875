/*
 * Receives WeChat SDK results: onCreate and onNewIntent pass the intent to the API, which calls
 * back onReq or onResp. A successful login response carries a code. That code is exchanged over an
 * HTTP GET for an access token and openid, which are sent in a local "wxauth" broadcast before the
 * activity finishes. A successful share shows a toast and finishes, while user cancel and auth
 * denial just finish.
 */
package com.belmetor.australia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.WXToken;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.utilss.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import okhttp3.Call;

/**
 * 微信登陆
 *
 */
public class WXEntryActivity extends WXCallbackActivity {


	/**
	 * Compared with resp.getType() to tell login responses from share responses.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1;//OAuth登录时
	private static final int RETURN_MSG_TYPE_SHARE = 2;//微信分享点击分享按钮时

	final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);//app开放平台申请的AppID

	/**
	 * Filled only from a parsed token response, then broadcast.
	 */
	private String openid;
	private String access_token;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests from WeChat are not handled; the activity just closes.
		finish();
	}


	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				switch (resp.getType()) {
					case RETURN_MSG_TYPE_LOGIN:
						//拿到了微信返回的code,立马再去请求access_token
						String code = ((SendAuth.Resp) resp).code;
						//用网络库发请求，注意是get请求
						String url = "https://api.weixin.qq.com/sns/oauth2/access_token"
								+ "?appid=" + "YOUR_WX_APP_ID"
								+ "&secret=" + "YOUR_WX_APP_SECRET"
								+ "&code=" + code
								+ "&grant_type=authorization_code";

						// The request is asynchronous, and WXToken is the entity the JSON is
						// parsed into; a failure is only logged.
						HttpUtil.doGet(url, new IParams(), new WXToken(), new JsonCallback() {
							@Override
							public void onFailed(Call call, Exception e, int id) {
								Logs.e("--------------------------微信Failed");
							}

							@Override
							public void onResponse(IEntity res, int id) {
								Logs.e("--------------------------微信Sucess");
								WXToken token = (WXToken) res;
								// Only a non-null token is broadcast and closes the activity.
								if (token != null) {
									openid = token.getOpenid();
									access_token = token.getAccess_token();
									// Receivers registered with LocalBroadcastManager for the
									// "wxauth" action get the openid and access_token extras.
									Intent intent = new Intent("wxauth");
									intent.putExtra("openid", openid);
									intent.putExtra("access_token", access_token);
									LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(intent);
									finish();
								}
							}
						});
					break;
					case RETURN_MSG_TYPE_SHARE:
						ToastUtils.popoToast("分享成功");
						finish();
						break;
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				finish();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				finish();
				break;
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
		finish();
	}
}
