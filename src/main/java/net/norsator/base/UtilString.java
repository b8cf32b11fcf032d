package net.norsator.base;

/**
 * 字符串处理工具类
 */
public class UtilString {

    /**
     * Replaces every occurrence of from with to; a null text stays null.
     */
    public static String replace(String text, String from, String to) {
        if (text == null) {
            return null;
        }
        return text.replace(from, to);
    }
}
