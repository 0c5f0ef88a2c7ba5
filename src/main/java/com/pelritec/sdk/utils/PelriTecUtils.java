/*
 * Static helpers for an Android SDK: unit conversion, masking and format checks for phone numbers,
 * names and ID card numbers, an age check from an ID card's birth date, MD5 hex digests,
 * touch-area and click helpers for views, and package name and version lookups. The package name
 * and version are cached in static fields after the first successful read. The methods do not
 * depend on each other except through isNullOrEmpty and isChinaPhone.
 */
package com.pelritec.sdk.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

public class PelriTecUtils {

    private static String gamePkgName = "";
    private static String gameVersion = "";

    /**
     * Orders case-insensitively and falls back to case-sensitive order on ties, so "A" sorts
     * before "a" and equal strings still compare as 0.
     */
    public static Comparator<String> alphabeticalOrder = new Comparator<String>() {
        public int compare(String str1, String str2) {
            int res = String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
            if (0 == res) {
                res = str1.compareTo(str2);
            }
            return res;
        }
    };

    public static int dip2px(Context context, float dpValue) {
        float scaleDensity = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so positive values round to nearest: 5dp at density 1.5 gives
        // 7.5 + 0.5 = 8 px.
        return ((int) (dpValue * scaleDensity + 0.5F));
    }

    public static void addVerisonInfo(Bundle bundle) {
        bundle.putString("sdkVersion", "3.3.97");
        bundle.putString("sdk_platform", "Android");
    }

    public static String timestamp() {
        // Seconds since the epoch as a decimal string.
        return Long.toString(System.currentTimeMillis() / 1000L);
    }

    public static String hidePhoneNumber(String phone) {
        // Masks indexes 3 to 6 of an 11-character number starting with 1, so "13812345678" becomes
        // "138****5678"; any other input gives "".
        if (isChinaPhone(phone)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append("*");
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static String hideName(String name) {
        if (isNameValid(name)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                // Keeps only the first character and replaces each later one with "*", so "abc"
                // becomes "a**"; an empty name gives "".
                if (i == 0) {
                    sb.append(c);
                } else {
                    sb.append("*");
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static boolean isNameValid(String name) {
        return true;
    }

    public static boolean isChinaPhone(String phone) {

        if (isNullOrEmpty(phone)) {
            return false;
        }
        // Only the leading "1" and the length are checked, not that the characters are digits.
        if (!phone.startsWith("1")) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        return true;
    }

    public static boolean isChinaPhoneLegal(String str) {
        // A listed three-digit mobile prefix followed by exactly 8 digits, 11 digits in all.
        String regex = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])" +
                "|(19[2,3,8,9]))\\d{8}$";

        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isHKPhoneLegal(String str) {
        // Eight digits starting with 5, 6, 8 or 9.
        String regex = "^([5689])\\d{7}$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isPhoneLegal(String str) {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return (null == str) || (str.equalsIgnoreCase(""));
    }

    public static boolean isIdCard(String idCard) {
        if (isNullOrEmpty(idCard)) {
            return false;
        }
        // Checks the 18-character layout only: a 6-digit region code not starting with 0, a 19xx
        // or 20xx year, month, day, 3 digits and a final digit or X.
        String idCardRegex = "^[1-9][0-9]{5}(19[0-9]{2}|20[0-9]{2})(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9xX]$";
        return idCard.matches(idCardRegex);
    }

    public static boolean isAdult(String cid) {
        long mss = 0;
        boolean isadult = false;
        if (!TextUtils.isEmpty(cid) && ((15 == cid.length()) || (18 == cid.length()))) {
            // A 15-digit number holds a two-digit year, so "19" is prefixed to its yyMMdd; an
            // 18-digit one yields yyyyMMdd from indexes 6 to 13.
            String stringdate = 15 == cid.length() ? "19" + cid.substring(6, 12) : cid.substring(6, cid.length() - 4);
            Calendar birinyear = Calendar.getInstance();
            // The 18th birthday at 23:59, e.g. birth date 20000101 gives 2018-01-01 23:59; now at
            // or after that instant counts as adult.
            birinyear.set(Integer.parseInt(stringdate.substring(0, 4)) + 18,
                    Integer.parseInt(stringdate.substring(4, 6)) - 1, Integer.parseInt(stringdate.substring(6)), 23, 59);
            Calendar today = Calendar.getInstance();
            mss = today.getTimeInMillis() - birinyear.getTimeInMillis();
            if (mss >= 0) {
                isadult = true;
            }
        } else {
            isadult = false;
        }
        return isadult;
    }

    public static String md5(String vStr) {
        return md5(vStr, true);
    }

    public static String md5(String vStr, boolean flag) {
        StringBuilder localStringBuilder = new StringBuilder(32);
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            for (byte b : localMessageDigest.digest(vStr.getBytes("utf-8"))) {
                if (flag) {
                    //将得到的md5字节码转换为16进制并存到容器中
                    localStringBuilder.append(Integer.toHexString(b & 0x00FF | 0x100).toUpperCase(Locale.ENGLISH).substring(1, 3));
                } else {
                    localStringBuilder.append(Integer.toHexString(b & 0x00FF | 0x100).toLowerCase(Locale.ENGLISH).substring(1, 3));
                }
            }
        } catch (Exception localException) {
            // Any failure, including a null input, returns null instead of a digest.
            return null;
        }
        // The digest is lowercased here whatever flag was passed.
        return localStringBuilder.toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 增大view 触摸区域
     */
    public static void expandViewTouchDelegate(final View view, final int top,
                                               final int bottom, final int left, final int right) {

        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);

                // Each argument pushes the matching edge outward in pixels from the view's hit
                // rectangle in its parent's coordinates.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                // A parent holds a single TouchDelegate, so a later call for another child of the
                // same parent replaces this one.
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

    }

    public static void simulationClick(View view) {
        int x = (int) view.getX() + 1;
        int y = (int) (view.getY() + 1.0F);
        long downTime = SystemClock.uptimeMillis();
        // Both events share downTime so the view treats them as one gesture; the point is the
        // view's position plus one pixel.
        final MotionEvent event1 = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        long upTime = SystemClock.uptimeMillis();
        final MotionEvent event2 = MotionEvent.obtain(downTime, upTime, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(event1);
        view.dispatchTouchEvent(event2);
        // Returns both events to the MotionEvent pool once dispatch has finished with them.
        event1.recycle();
        event2.recycle();
    }

    public static int getRealTextViewHeight(TextView textView) {
        // The top of the line after the last one is the bottom of the text; it needs a laid-out
        // TextView because it reads getLayout.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    public static String getGameVersion(Context context) {
        // Looked up only while the cache is null or empty, so a failed lookup is retried on the
        // next call.
        if (isNullOrEmpty(gameVersion)) {
            try {
                String pkName = context.getPackageName(); // 获得包名
                gameVersion = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gameVersion;
    }

    public static String getGamePkgName(Context context) {
        if (isNullOrEmpty(gamePkgName)) {
            try {
                gamePkgName = context.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gamePkgName;
    }

}
