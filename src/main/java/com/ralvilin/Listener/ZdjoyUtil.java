/*
 * Keeps process-wide session and device settings in static fields: the login flag, token, screen
 * size, game and channel ids, and the player's account and identity data. Access goes only through
 * static getters and setters, so a value set once is seen by every later reader until it is
 * overwritten.
 */
package com.ralvilin.Listener;

public class ZdjoyUtil {
private   static boolean islogin;
private   static String mtoken;
private static int phonewidth;
private static int phoneheight;
private static int gameid;
private static boolean island;  //是否为独立渠道,true是，false否
private static int channelID;   //渠道ID
private static String user_name; 	//游戏账号
private static int is_adult;		//是否成年，0：未成年，1：成年
private static String p_card;		//身份证号码
private static String p_name;		//姓名
public static String getP_name() {
	return p_name;
}
public static void setP_name(String p_name) {
	ZdjoyUtil.p_name = p_name;
}
public static String getP_card() {
	return p_card;
}
public static void setP_card(String p_card) {
	ZdjoyUtil.p_card = p_card;
}
public static int getIs_adult() {
	return is_adult;
}
public static void setIs_adult(int is_adult) {
	ZdjoyUtil.is_adult = is_adult;
}
public static String getUser_name() {
	return user_name;
}
public static void setUser_name(String user_name) {
	ZdjoyUtil.user_name = user_name;
}
public static int getChannelID() {
	return channelID;
}
public static void setChannelID(int channelID) {
	ZdjoyUtil.channelID = channelID;
}
/**
 * Although the fields are static, constructing an instance resets the shared login flag to false,
 * so any new ZdjoyUtil() marks the whole process as logged out.
 */
public ZdjoyUtil() {
	islogin = false;
}

public static boolean isLogin() { 
	return islogin;
}

public static void setLogin(boolean login) {
	 islogin = login;
}
public static String getToken() {
	return mtoken;
}

public static void setToken(String token) {
	mtoken = token;
}

/**
 * Width and height stay 0 until their setters are called.
 */
public static int getWidth() {
	return phonewidth;
}

public static void setWidth(int width) {
	phonewidth = width;
}
public static int getHeight() {
	return phoneheight;
}

public static void setHeight(int height) {
	phoneheight = height;
}

public static int getGameid() {
	return gameid;
}

public static void setGameid(int gameid) {
	ZdjoyUtil.gameid = gameid;
}

public static boolean isIsland() {
	return island;
}

public static void setIsland(boolean island) {
	ZdjoyUtil.island = island;
}

}
