/*
 * Makes blocking HTTP calls to the account and payment services, each with a new
 * DefaultHttpClient, and returns reply bodies as text. Login and both registration calls post form
 * fields; Create_Order builds a query string and hands it to CreateOrder.doPost; the sign, adult,
 * card, IP and price lookups are GET requests. The network call in each method sits inside a
 * catch-all, so a failure returns a default: a failure message for login and registration, "" for
 * most lookups, 0 for CheckAdult. On Android's main thread the request raises
 * NetworkOnMainThreadException, which these catch blocks also turn into the default.
 */
package com.fenvovio.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ralvilin.Listener.ZdjoyUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	private static Dialog mDialog;
	/**
	 * Account endpoints (register, login, one-key register, IP, price) are on one host; order,
	 * signing, adult and card endpoints are on another.
	 */
	private static   String register_url="http://passport.game-account.example/account/registerSdk";
	private static String login_url="http://passport.game-account.example/account/loginSdk";
	private static String onekeyregister_url="http://passport.game-account.example/account/onekeyRegisterSdk";
	private static String create_order="http://passport.pay-service.example/account/createOrder";
	private static String get_alipay_sign="http://passport.pay-service.example/pay/alipay_sign";
	private static String get_weixin_sign="http://passport.pay-service.example/pay/huifubao_sign";
	private static String check_adult_url="http://passport.pay-service.example/account/checkAdult";
	private static String check_card_info_url="http://passport.pay-service.example/account/checkCardInfo";
	private static String get_card_name_url="http://passport.pay-service.example/account/getCardName";
	private static String get_ip_url="http://passport.game-account.example/pay/getIp";
	private static   String get_price_url="http://passport.game-account.example/account/Paperflyprice";
	public static String CheckLogin(Context context, String zdjoy_user_name,
			 String password) {
	    // Returned for blank input, a failed request, or a one-character reply.
	    String get_result="登录失败";
		// A null or empty name or password fails locally before any request.
		if(zdjoy_user_name==null||zdjoy_user_name.equals("")||password==null||password.equals("")){
          return  get_result;
		}
		// 账号和密码放在表单里提交，不放进 URL
		HttpPost httpPost=new HttpPost(login_url);
		// UrlEncodedFormEntity escapes each value, so characters such as & or = inside a password
		// stay within their field.
		httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("user_name",zdjoy_user_name),
				new BasicNameValuePair("password",password)),StandardCharsets.UTF_8));
		HttpClient httpClient=new DefaultHttpClient();
		try {
		HttpResponse response=httpClient.execute(httpPost);
		get_result=EntityUtils.toString(response.getEntity());
		// A reply of exactly one character is taken as a failure code and replaced by the message;
		// longer replies are returned unchanged.
		if(get_result.length()==1){
			get_result="登录失败";
		}
		} catch (Exception e) {
		}
	    return  get_result;
	}
	
	public static String Register(final Context context, String zdjoy_user_name,
			 String password,final int login_type) {
	    String get_result="注册失败";
		if(zdjoy_user_name==null||zdjoy_user_name.equals("")||password==null||password.equals("")){
          return  get_result;
		}
		else if(password.length()<6){
	          return  get_result;
		}
		HttpPost httpPost=new HttpPost(register_url);
		// login_type is sent under the key mer_id.
		httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("user_name",zdjoy_user_name),
				new BasicNameValuePair("password",password),new BasicNameValuePair("mer_id",""+login_type)),StandardCharsets.UTF_8));
		HttpClient httpClient=new DefaultHttpClient();
		try {
		HttpResponse response=httpClient.execute(httpPost);
		get_result=EntityUtils.toString(response.getEntity());
		if(get_result.length()==1){
			get_result="注册失败";
		}
		} catch (Exception e) {
		}
	    return  get_result;
	}
	
	/**
	 * Performs no local checks; mer_id and password are sent as given.
	 */
	public static String OnekeyRegister(final Context context,   int login_type,String password) {
		    String get_result="注册失败";
			HttpPost httpPost=new HttpPost(onekeyregister_url);
			httpPost.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("mer_id",""+login_type),
					new BasicNameValuePair("password",password)),StandardCharsets.UTF_8));
			HttpClient httpClient=new DefaultHttpClient();
			try {
			HttpResponse response=httpClient.execute(httpPost);
			String result=EntityUtils.toString(response.getEntity());
			// Replies of two characters or fewer keep the failure message; longer ones have every
			// "zdjoys_" removed, e.g. "zdjoys_12345" becomes "12345".
			if(result.length()>2){
				get_result=result.replace("zdjoys_", "");
			}
			} catch (Exception e) {
			}
		    return  get_result;
		}
	
	 public static String Create_Order(Activity activity,String plat_id,String serverid,String loginid,String money){        
		 // Values are appended to the query string exactly as passed in.
		 int game_id=ZdjoyUtil.getGameid();  
	        StringBuilder sBuilder=new StringBuilder();
	        sBuilder.append("app_id="+game_id);
	        sBuilder.append("&platform="+"zdjoy_android");
	        sBuilder.append("&mer_id="+plat_id);
	        sBuilder.append("&server_id="+serverid);
	        sBuilder.append("&user_name="+loginid);
	        sBuilder.append("&pay_fee="+money);
	        // pay_point is ten times money, e.g. "6" gives 60; money must be a decimal integer
	        // string, because the NumberFormatException from Integer.valueOf here is outside any
	        // catch.
	        sBuilder.append("&pay_point="+Integer.valueOf(money)*10);
	        sBuilder.append("&recharge_type="+"1");
	    // The result is doPost's reply with whitespace turned to '0', or null on failure or a
	    // non-200 status.
	    String order_id=CreateOrder.doPost(sBuilder);
	    return order_id;
	 }
	 
	 public static String Get_alipay_sign(String subject, String body, String price,
			 String orderid) {
 	    String get_result="";
 	    // subject and body are URL-encoded with the platform default charset, and String.valueOf
 	    // turns null into "null"; price and orderid are appended as they are.
 	    String getUrl=get_alipay_sign+"?subject="+URLEncoder.encode(String.valueOf(subject))+"&body="+URLEncoder.encode(String.valueOf(body))+"&price="+price+"&out_trade_no="+orderid;
 		HttpGet httpGet=new HttpGet(getUrl);
 		HttpClient httpClient=new DefaultHttpClient();
 		try {
 		HttpResponse response=httpClient.execute(httpGet);
 		get_result=EntityUtils.toString(response.getEntity());
 		} catch (Exception e) {
 		}
 	    return  get_result;
 	}
	 
	 public static String Get_weixin_sign(String subject, String body, String price,
			 String orderid,String cp_order) {
		    String get_result="";
		    // Same request shape as Get_alipay_sign with cp_order appended as given.
		    String getUrl=get_weixin_sign+"?subject="+URLEncoder.encode(String.valueOf(subject))+"&body="+URLEncoder.encode(String.valueOf(body))+"&price="+price+"&out_trade_no="+orderid+"&cp_order="+cp_order;
			HttpGet httpGet=new HttpGet(getUrl);
			HttpClient httpClient=new DefaultHttpClient();
			try {
			HttpResponse response=httpClient.execute(httpGet);
			get_result=EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
			}
		    return  get_result;
		}
	 
	 public static  int CheckAdult(Context mContext,String zd_user_name){
		    String get_result="";
		    // zd_user_name must be non-null, because encoding happens before the try.
		    String getUrl=check_adult_url+"?user_name="+URLEncoder.encode(zd_user_name);
			HttpGet httpGet=new HttpGet(getUrl);
			HttpClient httpClient=new DefaultHttpClient();
			try {
			HttpResponse response=httpClient.execute(httpGet);
			get_result=EntityUtils.toString(response.getEntity());
			// Integer.valueOf rejects surrounding whitespace, so a reply such as "1\n" also ends
			// at the fallback below.
			return  Integer.valueOf(get_result);
			} catch (Exception e) {
			}
			// 网络出错或答复不是数字时按非成人处理
		    return  0;
		
	 }
	 
	 public static String CheckCardInfo(Context mContext,String user_name,String pname,String pname_card){
		    String get_result="";
		    // All three values are encoded before the try, so none may be null; pname_card is sent
		    // under the key name_crad.
		    String getUrl=check_card_info_url+"?user_name="+URLEncoder.encode(user_name)+"&pname="+URLEncoder.encode(pname)+"&name_crad="+URLEncoder.encode(pname_card);
			HttpGet httpGet=new HttpGet(getUrl);
			HttpClient httpClient=new DefaultHttpClient();
			try {
			HttpResponse response=httpClient.execute(httpGet);
			get_result=EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
			}
		    return  get_result;
	 }
	
public static String GetCradName(Context mContext,String user_name){
	    String get_result="";
	    // user_name must be non-null; the raw reply, or "" on failure, is returned.
	    String getUrl=get_card_name_url+"?user_name="+URLEncoder.encode(user_name);
		HttpGet httpGet=new HttpGet(getUrl);
		HttpClient httpClient=new DefaultHttpClient();
		try {
		HttpResponse response=httpClient.execute(httpGet);
		get_result=EntityUtils.toString(response.getEntity());
	
		} catch (Exception e) {
		}
	    return  get_result;
	
	 
}
  public static String GetIP(Context mContext){
	  String get_result="";
		// A plain GET with no parameters, returning the reply body or "" on failure.
		HttpGet httpGet=new HttpGet(get_ip_url);
		HttpClient httpClient=new DefaultHttpClient();
		try {
		HttpResponse response=httpClient.execute(httpGet);
		get_result=EntityUtils.toString(response.getEntity());
		
		
		} catch (Exception e) {
		}
	    return  get_result;
  }
  
  public static String GetPrice(){
	  String get_result="";
		// Same pattern as GetIP against the price endpoint.
		HttpGet httpGet=new HttpGet(get_price_url);
		HttpClient httpClient=new DefaultHttpClient();
		try {
		HttpResponse response=httpClient.execute(httpGet);
		get_result=EntityUtils.toString(response.getEntity());		
		} catch (Exception e) {
		}
	    return  get_result;
  }
	 
}
