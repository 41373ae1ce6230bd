package com;

/**
 * Filters resource ids before a skin lookup: framework ids (0x01……) are not skinned and become 0.
 */
public class ResourceMapper {

    public static int checkResourceId(int resId) {
        // 0x01080001 gives "1080001", which starts with "1"; app ids such as 0x7f… stay unchanged.
        return Integer.toHexString(resId).startsWith("1") ? 0 : resId;
    }
}
