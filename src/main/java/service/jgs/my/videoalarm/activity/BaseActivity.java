/*
 * Gives subclass activities a helper that extracts a video ID from a link by cutting the text
 * after a "be/" or "?v=" marker.
 */
package service.jgs.my.videoalarm.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    //URL로 비디오번호 가져오기
    //https://youtu.be/_c-7wqa0v2o -> _c-7wqa0v2o
    public String getYoutubeIDFromURL(String url){
        Log.d(TAG, "getYoutubeIDFromURL : "+url);
        String result="";
        if (url == null || url.equals("")){ //url이 잘 못 됨
            Toast.makeText(this, "URL이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            // Null or empty input shows a toast and returns the literal "error", which callers
            // must check for.
            return "error";
        }else{ //url이 정상임
            int spaceAfterURL;
            // "be/" is tested first, so a link containing both markers is cut after "be/".
            if (url.contains("be/")){ //short url
                Log.d(TAG, "contains(\"be/\")");

                // The +3 skips the marker itself.
                spaceAfterURL = url.indexOf("be/") + 3;
            }else if (url.contains("?v=")){//normal url
                Log.d(TAG, "contains(\"?v=\")");
                spaceAfterURL = url.indexOf("?v=") + 3;
            }else {
                // Input with neither marker comes back unchanged.
                return url;
            }

            result = url.substring(spaceAfterURL);
            if (result.length() >= 11) // 비디오번호는 11자, 11자 이상이면 앞 11자로 자름
                result = result.substring(0, 11).trim();
        }
        Log.d(TAG, "result : "+result);
        return result;
    }

}
