package garvidor.companyapp.training.Base_Partion.Dictionary;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the dictionary screen, which this code does not hold.
 */
public class Act_Dictionary extends AppCompatActivity {
}
