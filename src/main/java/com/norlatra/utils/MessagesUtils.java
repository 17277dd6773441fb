package com.norlatra.utils;

public class MessagesUtils {

    private static final int[] s_AvatarColors = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFEF6C00, 0xFF00897B
    };

    /**
     * @return a colour of the avatar palette, always the same one for the same string
     */
    public static int getColorByString(String string) {
        return s_AvatarColors[Math.floorMod(string.hashCode(), s_AvatarColors.length)];
    }
}
