/*
 * Generic callback that reports a success flag together with a result of type T.
 */
package com.ralvilin.Listener;

public interface ZdJoyCallbackListener<T> {
	
	public void callback(boolean isSuccess, T message);
}
