package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: the API URL, and the login that the login screen saves.
 */
public class ClsSharedPreference {
    private final SharedPreferences sharedPreferences;

    public ClsSharedPreference(Context context) {
        // Every key lives in the one private file named training.
        sharedPreferences = context.getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    /**
     * The API's base URL, or "" while none is saved.
     */
    public String getApiUrl() {
        return sharedPreferences.getString("api_url", "");
    }

    public void setApiUrl(String apiUrl) {
        sharedPreferences.edit().putString("api_url", apiUrl).apply();
    }

    public String get_api_token() {
        return sharedPreferences.getString("api_token", "");
    }

    public String get_uuid() {
        return sharedPreferences.getString("uuid", "");
    }

    /**
     * The token alone decides; a saved uuid without a token counts as logged out.
     */
    public boolean isLoggedIn() {
        return !get_api_token().equals("");
    }

    public void clearLogin() {
        // api_url is kept, so the same server is used after logout.
        sharedPreferences.edit().remove("api_token").remove("uuid").apply();
    }
}
