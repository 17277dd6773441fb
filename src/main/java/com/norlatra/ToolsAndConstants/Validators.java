/*
 * Checks that the whole given string matches Android's email address pattern.
 */
package com.norlatra.ToolsAndConstants;

import android.util.Patterns;

public class Validators {

    public static boolean isEmailCorrect(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
