package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.view.View;

import com.norlatra.R;

import java.util.Locale;

public class Utils {

    public static final int ICON_NONE = 0;
    public static final int ICON_CALENDAR = 1;
    public static final int ICON_POSTMASTER = 404;

    /**
     * Sites whose senders get the site's icon as avatar.
     */
    public enum DomainNames {
        FACEBOOK(2, "facebook.com", R.drawable.facebook),
        TWITTER(3, "twitter.com", R.drawable.twitter),
        LINKEDIN(4, "linkedin.com", R.drawable.linkedin);

        private final int m_Type;
        private final String m_Domain;
        private final int m_DrawIcon;

        DomainNames(int type, String domain, int drawIcon) {
            m_Type = type;
            m_Domain = domain;
            m_DrawIcon = drawIcon;
        }

        public int getM_DrawIcon() {
            return m_DrawIcon;
        }

        public static DomainNames findByType(int type) {
            for (DomainNames domainName : values()) {
                if (domainName.m_Type == type) {
                    return domainName;
                }
            }
            return null;
        }
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * @return ICON_POSTMASTER for a postmaster or mailer-daemon address, ICON_CALENDAR for a
     * calendar address, the DomainNames type of a site's address (its domain or a subdomain of it),
     * else ICON_NONE
     */
    public static int getIconForTopWebsites(String email) {
        String address = email.toLowerCase(Locale.ROOT);
        int at = address.lastIndexOf('@');
        String local = address.substring(0, Math.max(at, 0));
        String domain = address.substring(at + 1);
        if (local.equals("postmaster") || local.equals("mailer-daemon")) {
            return ICON_POSTMASTER;
        }
        if (local.startsWith("calendar")) {
            return ICON_CALENDAR;
        }
        for (DomainNames domainName : DomainNames.values()) {
            if (domain.equals(domainName.m_Domain) || domain.endsWith("." + domainName.m_Domain)) {
                return domainName.m_Type;
            }
        }
        return ICON_NONE;
    }

    /**
     * @return the first letters of the name's first and last words, else the email's first letter,
     * upper-cased
     */
    public static String getLettersForAvatar(String name, String email) {
        String[] words = name.trim().split("\\s+");
        String letters = words[0].isEmpty() ? email.substring(0, Math.min(1, email.length()))
                : words[0].substring(0, 1) + (words.length > 1 ? words[words.length - 1].substring(0, 1) : "");
        return letters.toUpperCase(Locale.getDefault());
    }
}
