/*
 * Returns a random version-4 UUID with its four hyphens removed, which leaves 32 hex characters.
 */
package com.ixlevo.admin.util;

import java.util.UUID;

public class UuidUtils {
	
	public static String randomUuid() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
