/*
 * Serializable String-to-Object map that, unlike IParams, starts with no entries.
 */
package com.belmetor.australia.contrl;

import java.io.Serializable;
import java.util.HashMap;

public class RequParams extends HashMap<String, Object> implements Serializable {
    private static final long serialVersionUID = 1L;
}
