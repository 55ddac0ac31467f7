/* Stand-in for Umeng push UMessage (a push service): the fields of a push message the app reads. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    /** Body of a custom (pass-through) message. */
    public String custom;
    /** Extra key/value pairs sent with the message. */
    public Map<String, String> extra = new HashMap<>();
}
