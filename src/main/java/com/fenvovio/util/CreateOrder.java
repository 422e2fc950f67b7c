/*
 * Sends order-creation requests to a fixed payment endpoint and returns the server's reply as
 * text. doPost writes the caller's already-built form string as a UTF-8 POST body, reads the reply
 * through changeInputStream, and turns every whitespace character into '0'. GetOrderId sends the
 * same parameters as a GET query string instead. Neither method throws: failures end as an empty
 * string for GET and null for POST.
 */
package com.fenvovio.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CreateOrder {
	private static String requestUrl = "http://passport.pay-service.example/account/createOrder";
	public static String GetOrderId(StringBuilder param) {
	    String get_result="";
	    // param must already be query text such as "app_id=3&pay_fee=6"; it is appended after "?"
	    // unchanged.
	    String getUrl=requestUrl+"?"+param.toString();
		HttpGet httpGet=new HttpGet(getUrl);
		HttpClient httpClient=new DefaultHttpClient();
		try {
			// Blocks the calling thread for 100 ms before every request.
			Thread.sleep(100);
		HttpResponse response=httpClient.execute(httpGet);
		// Any exception, including an interrupt during the sleep, leaves get_result as the empty
		// string.
		get_result=EntityUtils.toString(response.getEntity());
		
		} catch (Exception e) {
		}
	    return  get_result;
	}
	public static String doPost(StringBuilder param) {
		   URL url = null;
		  try {
			url = new URL(requestUrl);
		    } catch (MalformedURLException e1) {
			 Log.e("test","MalformedURLException");
		    }
		  // If the URL failed to parse, url stays null and the method falls through to return
		  // null.
		  if (url!=null) try {
		    HttpURLConnection urlConn=(HttpURLConnection) url.openConnection();
		    urlConn.setDoOutput(true); // 设定可以提交
		    urlConn.setDoInput(true);
		    urlConn.setUseCaches(false);
		    urlConn.setRequestMethod("POST");
		    byte[] bytes= param.toString().getBytes("UTF-8");
		    // The length is the byte count of the UTF-8 encoding, so non-ASCII values are counted
		    // correctly.
		    urlConn.setRequestProperty("Content-length", String.valueOf(bytes.length));
		    urlConn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		    OutputStream out=  urlConn.getOutputStream();
		    Log.v("test",param.toString());
		    out.write(bytes,0,bytes.length);
			out.flush();
		    out.close();		    
		    // Only status 200 yields a result; any other status, like an IOException, ends with
		    // null.
		    if(urlConn.getResponseCode()==HttpURLConnection.HTTP_OK) //检测请求是否成功
		    {
		    	String result = changeInputStream(urlConn.getInputStream(), "UTF-8"); //获得返回值
		    	// Each whitespace character, including a trailing newline, becomes '0'; e.g.
		    	// "1234\n" is returned as "12340".
		    	String returnStr =String.format("%s", result).replaceAll("\\s", "0");
		    	Log.v("test", "返回:"+returnStr);
		        return returnStr;
		    }
		   } catch (MalformedURLException e) {
		    Log.v("test",e.getMessage());
		   } catch (IOException e) {
			   Log.v("test",e.getMessage());
		   }
       return null;
	}
	/**
	*  流转换为字符串
	*/
	public static String changeInputStream(InputStream inputStream, String encode) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] data = new byte[1024];
		int len = 0;
		String result = null;
		if (inputStream != null) {
		try {
		// Copies 1 KB chunks into a growing buffer until read returns -1, then decodes all bytes
		// at once so a multibyte character split across chunks still decodes correctly.
		while ((len = inputStream.read(data)) != -1) {
		outputStream.write(data, 0, len);
		}
		result = new String(outputStream.toByteArray(), encode);
		} catch (IOException e) {
		e.printStackTrace();
		}
		}

		// null when inputStream is null or a read fails; an empty stream gives "".
		return result;
		}
	
}
