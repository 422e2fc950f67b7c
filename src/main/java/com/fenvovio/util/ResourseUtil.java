/*
 * Looks up a resource id by type and name in the app's own package, returning -1 when the context
 * or type is null.
 */
package com.fenvovio.util;

import android.content.Context;

public class ResourseUtil {
	public static int getResource(Context context, String defType, String name) {
		if (context == null || defType == null) {
			return -1;
		} else {
			return context.getResources().getIdentifier(name, defType,
					context.getPackageName());
		}
	}
}
