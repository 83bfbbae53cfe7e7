/*
 * Reports whether the active network runs over Wi-Fi or over cellular data. On API 23 and later it
 * reads the active network's NetworkCapabilities; on older versions it reads the type of the
 * active NetworkInfo. The Wi-Fi test comes first in both methods, so a network that reports both
 * transports counts as Wi-Fi and not as mobile. With no active network, no ConnectivityManager or
 * some other transport, both methods return false, so one is not the negation of the other.
 */
package service.jgs.my.videoalarm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NETWORK {


    //WIFI 네트워크 사용할 수 있는 환경인지 알려줌

    public static boolean isWIFIConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetwork and NetworkCapabilities exist only from API 23 (M); older devices take
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = null;
            NetworkCapabilities nc = null;
            if (connectivityManager != null) {
                network = connectivityManager.getActiveNetwork();
                // nc stays null when there is no active network, and the method then falls through
                // to false.
                nc = connectivityManager.getNetworkCapabilities(network);
            }

            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return false;
                }
            }
        } else {
            // deprecated "getActiveNetworkInfo"
            if (connectivityManager != null) {
                // Returns null when nothing is connected, which is handled as not Wi-Fi.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                        return true;
                    else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                        return false;
                }
            }
        }
        // Reached for no connection or a transport other than Wi-Fi and cellular, for example
        // Ethernet.
        return false;
    }

    //모바일 데이터 환경인지 알려줌
    public static boolean isMOBILEConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mirrors isWIFIConnected with the results swapped in each matched branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = null;
            NetworkCapabilities nc = null;
            if (connectivityManager != null) {
                network = connectivityManager.getActiveNetwork();
                nc = connectivityManager.getNetworkCapabilities(network);
            }

            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return false;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // True only when the active network has cellular transport and no Wi-Fi
                    // transport.
                    return true;
                }
            }
        } else {
            // deprecated "getActiveNetworkInfo"
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                        return false;
                    else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                        return true;
                }
            }
        }
        // As in isWIFIConnected, no connection or any other transport gives false.
        return false;

    }
}
