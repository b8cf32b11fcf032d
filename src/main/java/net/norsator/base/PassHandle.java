/*
 * Reversibly hex-encodes a string, interleaving random characters, and decodes it back; main shows
 * the round trip for a command-line argument.
 */
package net.norsator.base;

import java.util.Random;

public class PassHandle {

    static String refStr = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Each input char becomes the hex of a random refStr char followed by its own hex, plus one
     * trailing random char. For example, "A" with random '1' and 'z' gives "31"+"41"+"7a" =
     * "31417a". Empty or null input gives "".
     */
    public static String encode(String str){
        if(str ==null) return "";
        int len = str.length();
        if(len == 0) return "";
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for(int i = 0; i < len; i++){
            int index = Math.abs(rand.nextInt()) % refStr.length();
            char ch = refStr.charAt(index);
            sb.append(Integer.toHexString(ch));
            ch = str.charAt(i);
            sb.append(Integer.toHexString(ch));
        }
        int index = Math.abs(rand.nextInt()) % refStr.length();
        char ch = refStr.charAt(index);
        sb.append(Integer.toHexString(ch));
        return sb.toString();
    }

    public static String decode(String str){
        if (str ==null) return "";
        int len = str.length();
        if(len == 0) return "";
        StringBuffer sb = new StringBuffer();
        String temp="";
        for(int i = 0; i < len; i++){
            // Keeps positions 2 and 3 of every 4-digit group and skips the random char's digits.
            // This only lines up when every char was encoded to exactly two hex digits, as refStr
            // characters and chars 0x10 to 0xFF are. In "31417a", "41" decodes to 'A' and the
            // trailing "7a" is ignored.
            if(i % 4 == 2)
                temp = "" + str.charAt(i);
            else if(i % 4 == 3){
                temp += str.charAt(i);
                int tempInt = Integer.parseInt(temp, 16);
                sb.append((char)tempInt);
            }
    }
        return sb.toString();
    }

    public static void main(String[] args){
        if(args.length == 0) {
            System.out.println("Usage:  java SimpleEncode password");
            return;
        }
        System.out.println("Your pass:");
        System.out.println(args[0]);
        System.out.println("Your encoded pass:");
        String encoded = encode(args[0]);
        System.out.println(encoded);
        System.out.println("Your decoded pass:");
        System.out.println(decode(encoded));
    }
}
