package garvidor.companyapp.training.Component;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the screens of the larger app that this code does not hold: the plainest screen
 * that opens, with the id it was opened with (the extra its subclass names) as its title.
 */
public class Act_Placeholder extends AppCompatActivity {
    private final String idExtra;

    public Act_Placeholder(String idExtra) {
        this.idExtra = idExtra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be opened with extras; a missing key, or a null value_link, shows as the title
        // "null".
        setTitle(String.valueOf(getIntent().getExtras().get(idExtra)));
    }
}
