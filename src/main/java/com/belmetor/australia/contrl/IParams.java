package com.belmetor.australia.contrl;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Request parameter map that starts with platform=android.
 */
public class IParams extends HashMap<String, Object> implements Serializable {
	private static final long serialVersionUID = 1L;

	public IParams() {
		this.put("platform","android");
	}

	// Creates an empty map without the default platform entry.
	public IParams(String value) {
	}
}
