/*
 * Static helpers shared across screens: the device id from Android's secure settings, the Wi-Fi
 * hardware address, and shortcuts that start the quiz list, a single quiz or the dictionary from
 * any Context.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Dictionary.Act_Dictionary;
import garvidor.companyapp.training.Base_Partion.Quiz.Act_QuizList;
import garvidor.companyapp.training.Base_Partion.Quiz.Act_QuizSingle;

public class Global {

    /**
     * Returns the ANDROID_ID secure setting; Act_Main sends it with both the home request and
     * logout.
     */
    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Wi-Fi interface's hardware address as "AA:BB:...", or Android's placeholder address when
     * it can't be read.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Only the interface named wlan0, in any letter case, counts, and only when it
                // reports an address; bytes 0x1A and -1 become 1A:FF, since %02X prints a byte as
                // two unsigned hex digits.
                if (networkInterface.getName().equalsIgnoreCase("wlan0") && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    public static void goToQuizList(Context context) {
        context.startActivity(new Intent(context, Act_QuizList.class));
    }

    /**
     * The id goes in as an int under quiz_id, the key Act_QuizSingle reads.
     */
    public static void goToQuizSingle(Context context, int quizId) {
        context.startActivity(new Intent(context, Act_QuizSingle.class).putExtra("quiz_id", quizId));
    }

    public static void goToDictionary(Context context) {
        context.startActivity(new Intent(context, Act_Dictionary.class));
    }
}
