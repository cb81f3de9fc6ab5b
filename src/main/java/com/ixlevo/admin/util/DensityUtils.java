/*
 * Converts dp to pixels, using the display density read once from the application context when the
 * class loads.
 */
package com.ixlevo.admin.util;

import com.common.app.AppContext;

public class DensityUtils {

	private static final float density = AppContext.getApplication().getResources().getDisplayMetrics().density;

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px
	 */
	public static int dp2px(float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
		// 0.5 = 5.
		return (int) (dpValue * density + 0.5f);
	}
}
