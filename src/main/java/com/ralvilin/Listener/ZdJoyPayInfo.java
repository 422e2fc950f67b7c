/*
 * Holds the details of one payment request in static fields, so every caller reads and writes a
 * single process-wide set of values through paired static getters and setters. Each field is null
 * until its setter runs, and a later setter call overwrites the earlier value for all readers.
 */
package com.ralvilin.Listener;

public class ZdJoyPayInfo {

	/**
	 * All fields are static, so no state belongs to an instance and creating an object of this
	 * class holds nothing of its own.
	 */
	private static String ntype;
    private static String  pay_type;
    private static String subject;
    private static String body;
    private static String order_id;
    private static String plat_id;
    private static String server_id;
    private static String login_id;
    private static String price;
    
	public static String getNtype() {
		return ntype;
	}
	public static void setNtype(String ntype) {
		ZdJoyPayInfo.ntype = ntype;
	}
	public static   String getPay_type() {
		return pay_type;
	}
	public static   void setPay_type(String pay_type) {
		ZdJoyPayInfo.pay_type = pay_type;
	}
	public static final  String getSubject() {
		return subject;
	}
	public static final void setSubject(String subject) {
		ZdJoyPayInfo.subject = subject;
	}
	public static    String getBody() {
		return body;
	}
	public static   void setBody(String body) {
		ZdJoyPayInfo.body = body;
	}
	public static  String getOrder_id() {
		return order_id;
	}
	public static void setOrder_id(String order_id) {
		ZdJoyPayInfo.order_id = order_id;
	}
	public static  String getPlatId() {
		return plat_id;
	}
	public static void setPlatId(String platid) {
		plat_id = platid;
	}
	public static  String getServerId() {
		return server_id;
	}
	public static void setServerId(String serverid) {
		server_id = serverid;
	}
	public static  String getLoginId() {
		return login_id;
	}
	public static void setLoginId(String loginid) {
		login_id = loginid;
	}
	public static  String getPrice() {
		return price;
	}
	/**
	 * The price is kept as the text passed in, with no parsing or range check here.
	 */
	public static void setPrice(String money) {
		price = money;
	}
    
}
