package com.shengpay.express.smc.enums;

/** Stand-in for Shengpay's (billing) transaction status: the value its pay screen returns. */
public enum TransStatus {
	SUCCESS, FAILED;

	public static boolean isSuccess(String returnValue) {
		return SUCCESS.name().equals(returnValue);
	}

	public static boolean isFailed(String returnValue) {
		return FAILED.name().equals(returnValue);
	}
}
