package com.pririzo.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class AppInfoUtils {

    /**
     * Returns the fingerprint of the package's first signing certificate, digested with type (for
     * example "SHA1") as upper-case hex pairs joined by ':'. Returns "" when it cannot be read.
     */
    public static String getSignInfo(Context context, String packageName, String type) {
        try {
            // GET_SIGNATURES gives the certificates the package was signed with; only the first
            // one is digested.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(type).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte prints as two upper-case hex digits, so a 20-byte SHA1 digest gives 59
                // characters: 20 pairs and 19 colons.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown package or an unknown digest name also ends here and gives "".
            return "";
        }
    }
}
