package garvidor.companyapp.training.Data;

import android.content.Context;

/**
 * The app's local database; the push service only opens it.
 */
public class DbAdapter {
    private final Context context;

    public DbAdapter(Context context) {
        this.context = context;
    }
}
