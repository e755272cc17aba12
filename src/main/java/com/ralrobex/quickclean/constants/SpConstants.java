/*
 * Collects string constants used as lookup keys. Each key is matched by its value, so changing a
 * value, not just the field name, changes the key that lookups use.
 */
package com.ralrobex.quickclean.constants;

public class SpConstants {

    public static final String ISAPPFIRST = "isAppFirst";

    /**
     * There are nine NOTIFY_ keys, one per notification kind, and each value is the lower-case
     * form of its field name.
     */
    public static final String NOTIFY_BOOST = "notify_boost";
    public static final String NOTIFY_CACHE = "notify_cache";
    public static final String NOTIFY_BATTERY = "notify_battery";
    public static final String NOTIFY_OVERHEATING = "notify_overheating";
    public static final String NOTIFY_LOWSTORAGE = "notify_lowstorage";
    public static final String NOTIFY_INSTALL = "notify_install";
    public static final String NOTIFY_UNINSTALL = "notify_uninstall";
    public static final String NOTIFY_ANTIVIRUS = "notify_antivirus";
    public static final String NOTIFY_CHARGING = "notify_charging";


    /**
     * This value is camel-case, like ISAPPFIRST, while NOTIFY_ and CUSTOM_UUID use snake-case.
     * Copy the spelling exactly when reusing a key.
     */
    public static final String LASTANTTIME = "lastAntTime";

    public static final String CUSTOM_UUID = "custom_uuid";

    public static final String ISHIGHWORTH = "isHighWorth";
}
